/*
 * Wraps the bitmap using the view's resources.
 */
package x1;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Stand-in for the image loader's Drawable target under its short name.
 */
public class e_2 extends f_2 {

    public e_2(ImageView view) {
        super(view);
    }

    @Override
    public void c(Bitmap bitmap) {
        a.setImageDrawable(new BitmapDrawable(a.getResources(), bitmap));
    }
}
