package d;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for the support library's alert dialog under its short name: a framework AlertDialog,
 * made by the builder g_2.a around the custom view held in a.i.
 */
public class g_2 extends AlertDialog {

    public g_2(Context context) {
        super(context);
    }

    public static class a {

        public final Params a;

        public a(Context context) {
            this.a = new Params(context);
        }

        /** Makes the dialog showing the custom view. */
        public g_2 a() {
            g_2 dialog = new g_2(a.context);
            dialog.setView(a.i);
            return dialog;
        }
    }

    public static class Params {
        public final Context context;
        /** The custom view. */
        public View i;

        public Params(Context context) {
            this.context = context;
        }
    }
}
