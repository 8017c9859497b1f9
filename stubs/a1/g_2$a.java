/*
 * Fills the table once on class load; scale types not listed keep the default 0.
 */
package a1;

import android.widget.ImageView;

/**
 * Stand-in for the image loader's switch table under its short name: 1 to 6 by ImageView scale
 * type ordinal, 0 for the rest.
 */
public final class g_2$a {

    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType =
            new int[ImageView.ScaleType.values().length];

    static {
        $SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.CENTER_CROP.ordinal()] = 1;
        $SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 2;
        $SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.FIT_CENTER.ordinal()] = 3;
        $SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.FIT_START.ordinal()] = 4;
        $SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.FIT_END.ordinal()] = 5;
        $SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.FIT_XY.ordinal()] = 6;
    }
}
