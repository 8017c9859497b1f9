package i2;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the material bottom sheet fragment under its short name: a framework DialogFragment
 * whose dialog is an i2.c_2 and whose content is the view D returns.
 */
public abstract class d_2 extends DialogFragment {

    public Dialog b0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        b0 = new c_2(getActivity());
        return b0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return D(inflater, container, savedInstanceState);
    }

    public abstract View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Dismisses the sheet. */
    public void X(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public n0.e_2 g() {
        return (n0.e_2) getActivity();
    }
}
