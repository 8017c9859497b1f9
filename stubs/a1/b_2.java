package a1;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the image loader's entry point under its short name: b(Context) gives the app's one
 * loader, and f.d(activity) the request manager of an activity.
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

        private final Map<Activity, h_2> managers = new WeakHashMap<>();

        public synchronized h_2 d(Activity activity) {
            h_2 manager = managers.get(activity);
            if (manager == null) {
                manager = new h_2(b_2.this, activity);
                managers.put(activity, manager);
            }
            return manager;
        }
    }
}
