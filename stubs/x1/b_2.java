/*
 * Sets the bitmap directly on the view.
 */
package x1;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Stand-in for the image loader's Bitmap target under its short name.
 */
public class b_2 extends f_2 {

    public b_2(ImageView view) {
        super(view);
    }

    @Override
    public void c(Bitmap bitmap) {
        a.setImageBitmap(bitmap);
    }
}
