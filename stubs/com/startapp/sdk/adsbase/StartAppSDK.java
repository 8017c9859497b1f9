/*
 * Ignores the context and keeps no state.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK, which is not rebuilt here: init only logs the app id it is given.
 */
public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
        Log.i("StartAppSDK", "init appId=" + appId + " returnAds=" + returnAds);
    }
}
