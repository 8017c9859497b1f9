/*
 * Lazily makes one shared loader; each f.d call builds a new manager.
 */
package a1;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the image loader's entry point under its short name: b(Context) gives the app's one
 * loader, and f.d(activity) a request manager for an activity.
 */
public class b_2 {

    private static b_2 loader;

    public final Managers f = new Managers();

    public static synchronized b_2 b(Context context) {
        if (loader == null) {
            loader = new b_2();
        }
        return loader;
    }

    public class Managers {

        public h_2 d(Activity activity) {
            return new h_2(b_2.this, activity);
        }
    }
}
