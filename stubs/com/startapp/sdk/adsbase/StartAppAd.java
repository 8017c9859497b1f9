/*
 * Keeps no state between calls.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's ads, which are not rebuilt here: each call is only logged.
 */
public class StartAppAd {

    public static void disableSplash() {
        Log.i("StartAppAd", "disableSplash");
    }

    /** Logs one line for each ad asked for; a null context is allowed. */
    public static void showAd(Context context) {
        Log.i("StartAppAd", "showAd context=" + context);
    }
}
