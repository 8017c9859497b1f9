package h;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * Stand-in for the support library's themed context under its short name: a framework
 * ContextThemeWrapper that keeps its theme resource id in a.
 */
public class c_2 extends ContextThemeWrapper {

    public final int a;

    public c_2(Context base, int themeResId) {
        super(base, themeResId);
        this.a = themeResId;
    }
}
