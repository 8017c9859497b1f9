/*
 * Wraps an AlertDialog that holds the loader_dialog layout on a transparent window. Its show and
 * dismiss methods are guarded, so repeated calls do nothing extra.
 */
package download.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galvolix.mp3download.R;

public class LoaderDialog
{

    public AlertDialog dialog;

    public LoaderDialog(Activity context, boolean cancelable)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = context.getLayoutInflater().inflate(R.layout.loader_dialog, null);
        builder.setView(view);
        dialog = builder.create();
        // Clearing the window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // cancelable decides whether the back key can close the loader.
        dialog.setCancelable(cancelable);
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
