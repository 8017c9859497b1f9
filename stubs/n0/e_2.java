package n0;

import android.app.Activity;
import android.app.FragmentManager;

/**
 * Stand-in for the support library's screen base under its short name: a framework Activity whose
 * support fragment manager is the activity's framework FragmentManager.
 */
public class e_2 extends Activity {

    /** The activity's default back, as the back dispatcher gives it. */
    public final Back e = new Back();

    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    public class Back {
        /** Runs Activity's own back, not an overriding onBackPressed. */
        public void a() {
            e_2.super.onBackPressed();
        }
    }
}
