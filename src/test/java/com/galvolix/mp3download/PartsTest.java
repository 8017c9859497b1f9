/*
 * Robolectric tests for smaller pieces used by the screens: the loader dialog, ads being off,
 * themed contexts, cache keys, shadow colours, font callbacks, the install referrer proxy and the
 * swipe-dismiss setup. Each test builds its piece directly and checks it through public fields or,
 * where a value is kept package-private, reflection.
 */
package com.galvolix.mp3download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;

import app.referrer.InstallReferrerService;
import app.theme.ThemeUtils;

import cache.key.EmptySignature;
import cache.key.ObjectKey;

import com.google.android.material.behavior.SwipeDismissBehavior;

import download.ui.LoaderDialog;

import font.provider.FontCallback;

import graphics.shadow.ShadowRenderer;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ui.behavior.SwipeDismissConfigurator;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    @Test
    public void loaderDialogShowsAndDismissesOnce() throws Exception {
        LoaderDialog loader = new LoaderDialog(BrowserScreenTest.open(), false);
        // Built with false, the dialog cannot be cancelled by the user.
        assertFalse(shadowOf(loader.dialog).isCancelable());
        loader.show();
        loader.show();
        // A second show adds no second dialog, and the second dismiss below does nothing extra.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // The window background is cleared to transparent.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) loader.dialog.getWindow().getDecorView().getBackground()).getColor());
        loader.dismiss();
        loader.dismiss();
        assertFalse(loader.dialog.isShowing());
    }

    @Test
    public void adsOffShowsNoAdOnTheLinkScreen() throws Exception {
        // With ads off, not even a click plus a second of idle may log any showAd.
        com.galvolix.mp3download.Utils.PreferenceManager.editor.putBoolean("ad_enabled", false).commit();
        Buttons.click(LinkScreenTest.open(), "Paste");
        LinkScreenTest.idle(1000);
        assertEquals(0, SplashActivityTest.adsShown());
    }

    /**
     * Resolves colorBackground through the context's theme, so two contexts can be compared by one
     * colour.
     */
    static int background(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
        return value.data;
    }

    @Test
    public void themedContextWrapsOverlayWithViewThemeOnTop() {
        Context context = RuntimeEnvironment.getApplication();
        int dark = background(new ContextThemeWrapper(context, android.R.style.ThemeOverlay_Material_Dark));
        // With no theme attributes and zero defaults, the very same context comes back unwrapped.
        assertSame(context, ThemeUtils.createThemedContext(context, Robolectric.buildAttributeSet().build(), 0, 0));
        AttributeSet themeOnly = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@android:style/ThemeOverlay.Material.Light")
                .addAttribute(R.attr.theme, "@android:style/ThemeOverlay.Material.Dark").build();
        // The overlay becomes the wrapper's theme resource, while the view's theme attribute is
        // applied on top, so the background ends up dark.
        Context themed = ThemeUtils.createThemedContext(context, themeOnly, 0, 0);
        assertEquals(android.R.style.ThemeOverlay_Material_Light, ((androidx.appcompat.view.ContextThemeWrapper) themed).getThemeResId());
        assertEquals(dark, background(themed));
        // A context already wrapped for the same attributes is returned as is, not wrapped twice.
        assertSame(themed, ThemeUtils.createThemedContext(themed, themeOnly, 0, 0));
        AttributeSet both = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@android:style/ThemeOverlay.Material.Light")
                .addAttribute(android.R.attr.theme, "@android:style/ThemeOverlay.Material.Dark")
                .addAttribute(R.attr.theme, "@android:style/ThemeOverlay.Material.Light").build();
        // When both android:theme and the app's theme are set, android:theme wins: Dark over
        // Light.
        assertEquals(dark, background(ThemeUtils.createThemedContext(context, both, 0, 0)));
    }

    static byte[] sha(byte[] bytes) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(bytes);
    }

    @Test
    public void cacheKeysCompareObjectsAndDigestTheirText() throws Exception {
        // Equality follows the wrapped object's equals, so two distinct "a" strings give equal
        // keys, and the hash is the object's own.
        assertEquals(new ObjectKey("a"), new ObjectKey(new String("a")));
        assertEquals(new ObjectKey("a").hashCode(), "a".hashCode());
        assertNotEquals(new ObjectKey("a"), new ObjectKey("b"));
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // The key adds the UTF-8 bytes of the object's text, here "42", to the digest.
        new ObjectKey(42).updateDiskCacheKey(digest);
        assertArrayEquals(sha("42".getBytes(StandardCharsets.UTF_8)), digest.digest());
        // digest() above reset the MessageDigest, so EMPTY is measured alone; it adds no bytes,
        // matching SHA-256 of an empty array.
        EmptySignature.EMPTY.updateDiskCacheKey(digest);
        assertArrayEquals(sha(new byte[0]), digest.digest());
    }

    @Test
    public void shadowRendererDerivesAlphasFromBaseColour() {
        ShadowRenderer renderer = new ShadowRenderer();
        // The default base colour is black at alpha 68.
        assertEquals(Color.argb(68, 0, 0, 0), renderer.colorPaint.getColor());
        renderer.setShadowColor(Color.RED);
        // The RGB of the new colour is kept in all three, with alpha 68 for key, 20 for ambient
        // and 0 for spot; colorPaint takes the key colour.
        assertEquals(Color.argb(68, 255, 0, 0), renderer.keyAlpha);
        assertEquals(Color.argb(20, 255, 0, 0), renderer.ambientAlpha);
        assertEquals(Color.argb(0, 255, 0, 0), renderer.spotAlpha);
        assertEquals(renderer.keyAlpha, renderer.colorPaint.getColor());
        assertEquals(Paint.Style.FILL, renderer.shadowPaint.getStyle());
    }

    @Test
    public void fontCallbackPostsOnGivenHandlerOrMainThread() throws Exception {
        final List<String> calls = new ArrayList<>();
        FontCallback callback = new FontCallback() {
            @Override
            public void onFontRetrievalFailed(int reason) {
                calls.add("failed " + reason + " " + Thread.currentThread().getName());
            }

            @Override
            public void onFontRetrieved(Typeface typeface) {
                calls.add("retrieved " + Thread.currentThread().getName());
            }
        };
        // A null handler means the main looper: the call is posted, not run inline, so nothing is
        // recorded until idle(0).
        callback.dispatchFailure(3, null);
        assertTrue(calls.isEmpty());
        LinkScreenTest.idle(0);
        assertEquals("failed 3 " + Looper.getMainLooper().getThread().getName(), calls.get(0));
        HandlerThread thread = new HandlerThread("font");
        thread.start();
        // A given handler runs the call on its own thread; quitSafely still delivers the pending
        // message, and join waits for it before calls is read.
        callback.dispatchFontRetrieved(Typeface.DEFAULT, new Handler(thread.getLooper()));
        thread.quitSafely();
        thread.join();
        assertEquals("retrieved font", calls.get(1));
    }

    @Test
    public void installReferrerProxySendsAndReadsBundles() throws Exception {
        // Fake remote end: checks the interface token, reads an optional bundle written as a
        // presence flag and then the bundle, writes no exception, then 0 for a null answer or 1
        // followed by the answer bundle.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                Bundle in = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                reply.writeNoException();
                // Code 1 is the only method; an empty package name is answered with null.
                if (code != 1 || in.getString("package_name").isEmpty()) {
                    reply.writeInt(0);
                    return true;
                }
                Bundle out = new Bundle();
                out.putString("install_referrer", "from " + in.getString("package_name"));
                reply.writeInt(1);
                out.writeToParcel(reply, 0);
                return true;
            }
        };
        // The proxy must write the token and bundle in that order and read the reply the same way,
        // or enforceInterface or the reads fail.
        InstallReferrerService proxy = new InstallReferrerService.Stub.Proxy(service);
        Bundle request = new Bundle();
        request.putString("package_name", "app.example");
        assertEquals("from app.example", proxy.getInstallReferrer(request).getString("install_referrer"));
        request.putString("package_name", "");
        assertNull(proxy.getInstallReferrer(request));
    }

    /** A field that the behaviour keeps to its package. */
    static Object field(SwipeDismissBehavior<?> behavior, String name) throws Exception {
        // getDeclaredField throws NoSuchFieldException if the field is renamed, failing the test
        // rather than passing silently.
        Field field = SwipeDismissBehavior.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(behavior);
    }

    @Test
    public void swipeDismissConfiguratorSetsDistancesAndDirection() throws Exception {
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY);
        // The constructor alone configures the behaviour; nothing else is called.
        new SwipeDismissConfigurator(behavior);
        assertEquals(0.1f, field(behavior, "alphaStartSwipeDistance"));
        assertEquals(0.6f, field(behavior, "alphaEndSwipeDistance"));
        // Direction ANY is replaced by 0, the library's SWIPE_DIRECTION_START_TO_END.
        assertEquals(0, field(behavior, "swipeDirection"));
    }
}
