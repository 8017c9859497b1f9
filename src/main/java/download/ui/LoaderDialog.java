package download.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.galvolix.mp3download.R;

import d.g_2;

/**
 * Wraps a loader_dialog dialog. show and dismiss check isShowing, so repeated calls do nothing
 * extra.
 */
public class LoaderDialog
{

    public g_2 dialog;

    public LoaderDialog(Activity context, boolean setCancancelable)
    {

        g_2.a builder = new g_2.a(context);
        View view = context.getLayoutInflater().inflate(R.layout.loader_dialog, null);
        builder.a.i = view;
        dialog = builder.a();
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(setCancancelable);
    }

    /**
     * Method to dismiss dialog
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Method to show a loader
     */
    public void show()
    {
        if (dialog != null)
        {
            if (!dialog.isShowing())
            {
                dialog.show();
            }
        }
    }
}
