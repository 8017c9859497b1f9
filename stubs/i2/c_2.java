package i2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * Stand-in for the material bottom sheet dialog under its short name: a framework Dialog shown
 * full width at the bottom of the screen.
 */
public class c_2 extends Dialog {

    /** The sheet's behaviour, made by d(). */
    public Behavior c;

    public c_2(Context context) {
        super(context);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void d() {
        if (c == null) {
            c = new Behavior();
        }
    }

    public static class Behavior {
        /** Whether the sheet may be hidden. */
        public boolean v = true;
    }
}
