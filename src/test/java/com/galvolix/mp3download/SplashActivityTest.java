/*
 * Robolectric tests for the start screen, plus helpers the other tests reuse to launch it and
 * reach the screens behind its buttons. Ads are counted from the StartAppAd log tag, and screens
 * started by a click are read back with getNextStartedActivity, then built as real activities.
 */
package com.galvolix.mp3download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebView;


import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Starts the launcher activity that the manifest names, as the host does. */
    static SplahsActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher comes from the manifest through the package manager, so changing the
        // launcher class breaks every test that starts here.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        return (SplahsActivity) Robolectric.buildActivity(launcher.asSubclass(SplahsActivity.class), intent).setup().get();
    }

    /** Presses a start screen button and starts the screen it asks for, after the ad it posts. */
    static <T extends Activity> T open(String button, Class<T> screen) throws Exception {
        SplahsActivity splash = launch();
        Buttons.click(splash, button);
        // Idling 200 ms lets the ad posted by the button run before the started intent is built
        // into the next screen.
        LinkScreenTest.idle(200);
        return Robolectric.buildActivity(screen, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    static int adsShown() {
        // Only messages that start with showAd count; other logs under the same tag are ignored.
        return (int) ShadowLog.getLogsForTag("StartAppAd").stream().filter(l -> l.msg.startsWith("showAd")).count();
    }

    @Test
    public void startInitsAdsShowsButtonsAndAsksForPermissions() throws Exception {
        SplahsActivity activity = launch();
        assertTrue(ShadowLog.getLogsForTag("StartAppSDK").get(0).msg.contains("000000000"));
        // Without the permission granted, launch asks for external storage writes.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void grantedPermissionsAreNotAskedFor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Marks every requested permission granted, so launch has nothing left to ask for.
        Arrays.fill(info.requestedPermissionsFlags, PackageInfo.REQUESTED_PERMISSION_GRANTED);
        assertNull(shadowOf(launch()).getLastRequestedPermission());
    }

    @Test
    public void startAndAnyMp3OpenTheirScreensThenAnAd() throws Exception {
        SplahsActivity activity = launch();
        Buttons.click(activity, "Start");
        assertEquals(offmp3AnyVideoDownload.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Buttons.click(activity, "Any MP3");
        assertEquals(BrowserDownloadMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Both screens start at once, but neither ad shows until the looper moves; 200 ms runs
        // both.
        assertEquals(0, adsShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(2, adsShown());
    }

    @Test
    public void policyOpensPrivacyPage() throws Exception {
        SplahsActivity activity = launch();
        Buttons.click(activity, "Privacy");
        Intent next = shadowOf(activity).getNextStartedActivity();
        PrivacyActvity privacy = Robolectric.buildActivity(PrivacyActvity.class, next).setup().get();
        assertEquals("Privacy Policy", privacy.getTitle().toString());
        WebView web = privacy.findViewById(R.id.web);
        // The privacy screen loads a fixed policy page into its own WebView.
        assertEquals("https://policy.example/home", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void ratingToastsWithoutStoreApp() throws Exception {
        SplahsActivity activity = launch();
        // checkActivities(true) makes a start with no matching activity throw, which the screen
        // turns into the toast below, leading space included.
        shadowOf(activity.getApplication()).checkActivities(true);
        Buttons.click(activity, "Rate");
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingOpensStorePage() throws Exception {
        SplahsActivity activity = launch();
        ComponentName store = new ComponentName("store.example", "store.example.Details");
        // Registers a fake store activity that accepts VIEW intents with the market scheme, so the
        // rating link resolves.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("market");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(store, filter);
        shadowOf(activity.getApplication()).checkActivities(true);
        Buttons.click(activity, "Rate");
        // The store link is built from the application id.
        assertEquals("market://details?id=com.galvolix.mp3download",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareOffersTheAppName() throws Exception {
        SplahsActivity activity = launch();
        Buttons.click(activity, "Share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the plain-text send intent under EXTRA_INTENT, with the app name as
        // subject.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
