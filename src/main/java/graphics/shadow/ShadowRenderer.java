/*
 * Holds the paints, path and colour values used to draw shadows. The constructor builds a
 * transparent paint, a colour paint and dithered fill paints, then applies black as the shadow
 * colour; setShadowColor derives three alpha variants of one colour.
 */
package graphics.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {
    /**
     * Static, so shared by every instance; each stops array pairs with its colours array by index,
     * three entries for shadow and four for spot.
     */
    public static final int[] shadowColors = new int[3];
    public static final float[] shadowStops = new float[]{0.0F, 0.5F, 1.0F};
    public static final int[] spotColors = new int[4];
    public static final float[] spotStops = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
    /**
     * Each of these holds a full ARGB colour with a fixed alpha, not a bare alpha value.
     */
    public int keyAlpha;
    public int ambientAlpha;
    public int spotAlpha;
    public final Path path;
    public Paint paint;
    public final Paint colorPaint;
    public final Paint fillPaint;
    public final Paint shadowPaint;

    public ShadowRenderer() {
        super();
        path = new Path();
        paint = new Paint();
        colorPaint = new Paint();
        // Must come after colorPaint is created, because setShadowColor writes to it.
        this.setShadowColor(Color.BLACK);
        paint.setColor(Color.TRANSPARENT);
        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        // Copies fillPaint's dither flag and FILL style, so it has to be built after fillPaint is
        // configured.
        shadowPaint = new Paint(this.fillPaint);
    }

    public void setShadowColor(int color) {
        // For Color.BLACK this gives 0x44000000 here, 0x14000000 for ambient and a fully
        // transparent black for spot.
        keyAlpha = ColorUtils.setAlphaComponent(color, 68);
        ambientAlpha = ColorUtils.setAlphaComponent(color, 20);
        spotAlpha = ColorUtils.setAlphaComponent(color, 0);
        colorPaint.setColor(keyAlpha);

    }
}
