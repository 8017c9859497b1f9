/*
 * Subclasses decide how c shows a bitmap on a.
 */
package x1;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Stand-in for the image loader's ImageView target under its short name.
 */
public abstract class f_2 {

    public final ImageView a;

    public f_2(ImageView view) {
        this.a = view;
    }

    /** Shows a placeholder or error drawable. */
    public void b(Drawable drawable) {
        a.setImageDrawable(drawable);
    }

    /** Shows the loaded image as the target's resource class asks. */
    public abstract void c(Bitmap bitmap);
}
