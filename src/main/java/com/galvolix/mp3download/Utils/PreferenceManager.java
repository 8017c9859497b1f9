/*
 * Static holder shared by every screen; isAdEnabled dereferences sharedPreferences, so it needs
 * App.onCreate to have run first.
 */
package com.galvolix.mp3download.Utils;

import android.content.SharedPreferences;

/**
 * The app's one preferences file. App sets both fields when the process starts.
 */
public class PreferenceManager {

    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;

    /**
     * Whether ads are shown: on until the "ad_enabled" setting is stored as false.
     */
    public static boolean isAdEnabled() {
        // A missing key reads as true, so ads stay on until something stores false.
        return sharedPreferences.getBoolean("ad_enabled", true);
    }
}
