package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.galvolix.mp3download.R;

public class ThemeUtils {

    /**
     * Theme attributes read from the view's attributes: {@code android:theme} first, then
     * {@code theme}.
     */
    public static final int[] THEME_ATTRS = {android.R.attr.theme,
            R.attr.theme};

    /**
     * Attribute holding the theme overlay the context gets wrapped with.
     */
    public static final int[] OVERLAY_ATTRS = {
            R.attr.materialThemeOverlay};

    /**
     * Wraps the context in a themed context when the attributes name an overlay that the context
     * does not already carry. A theme set on the view itself is then applied on top of the overlay.
     */
    public static Context createThemedContext(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        // 0 means no overlay is set, and the context is returned unchanged.
        int resourceId = ta.getResourceId(0, 0);
        ta.recycle();

        // Check whether the context already contains an overlay identical to what we would apply
        boolean hasOverlay = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == resourceId;

        // Skipping an overlay the context already carries keeps repeated inflation from stacking
        // one wrapper per view.
        if (resourceId != 0 && !hasOverlay) {
            ContextThemeWrapper themeContext = new ContextThemeWrapper(context, resourceId);

            // Read without defStyleAttr or defStyleRes, so only the XML attributes and the context
            // theme can supply the view's theme here.
            TypedArray appThemeAttributes = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int appTheme = appThemeAttributes.getResourceId(0, 0);
            int materialTheme = appThemeAttributes.getResourceId(1, 0);
            appThemeAttributes.recycle();

            // android:theme takes precedence; fall back to the theme attribute
            if(appTheme == 0) {
                appTheme = materialTheme;
            }
            if(appTheme != 0) {
                // force=true lets the view's own theme override values the overlay set.
                themeContext.getTheme().applyStyle(appTheme, true);
            }
            return themeContext;
        }

        return context;
    }

}
