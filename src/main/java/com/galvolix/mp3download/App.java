/*
 * Application subclass whose onCreate fills PreferenceManager's two statics from a private file
 * named after the package.
 */
package com.galvolix.mp3download;

import android.app.Application;

import com.galvolix.mp3download.Utils.PreferenceManager;

/**
 * Opens the preferences before any screen starts, whichever screen that is.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceManager.sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // One shared editor serves the whole app; whatever callers commit through it lands in this
        // same file.
        PreferenceManager.editor = PreferenceManager.sharedPreferences.edit();
    }
}
