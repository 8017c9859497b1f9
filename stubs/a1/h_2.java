/*
 * Only holds the loader and context.
 */
package a1;

import android.content.Context;

/**
 * Stand-in for the image loader's request manager under its short name: the loader and the
 * context that requests are made for.
 */
public class h_2 {

    public final b_2 a_4;
    public final Context b;

    public h_2(b_2 loader, Context context) {
        this.a_4 = loader;
        this.b = context;
    }
}
