/*
 * Start screen for the app. On creation it initializes the StartApp ad SDK with the app key
 * resource and turns off its splash. On Android 6.0 and later it then asks at runtime for each
 * declared permission not yet granted. The View handlers open the mp3 browser, the offmp3 screen,
 * the privacy page, the store listing and a share chooser. Two of them also call showAd, which
 * schedules an ad 200 ms later, but only when PreferenceManager reports ads enabled.
 */
package com.galvolix.mp3download;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galvolix.mp3download.Utils.PreferenceManager;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;

public class SplahsActivity extends AppCompatActivity {

    public void anyMp3(View v){
        // showAd only schedules the ad, so the browser activity starts without waiting for it.
        showAd();
        startActivity(new Intent(SplahsActivity.this, BrowserDownloadMainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized before the layout is set, so it is ready before any handler can
        // call showAd.
        StartAppSDK.init(this, getString(R.string.start_app_aduint),false);
        StartAppAd.disableSplash();
        setContentView(R.layout.splash_activity);
        // Request every declared permission that has not been granted yet
        String[] missingPermissions;
        // Below API 23 permissions are granted at install, so the whole check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PackageInfo packageInfo = null;
            try {
                // GET_PERMISSIONS fills requestedPermissions and
                // the matching requestedPermissionsFlags array.
                packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("TAG", "Failed to retrieve permissions.");
            }
            // If the package lookup failed, nothing is requested.
            if (packageInfo == null) {
                missingPermissions = new String[0];
            } else if (packageInfo.requestedPermissions != null) {
                ArrayList<String> arrayList = new ArrayList<>();
                // requestedPermissionsFlags is indexed in step with requestedPermissions, so index
                // i describes the same permission in both arrays.
                int i = 0;
                while (true) {
                    if (i >= packageInfo.requestedPermissions.length) {
                        break;
                    }
                    // Flags 3 mean granted, 1 means only requested, so only the latter is
                    // collected.
                    if ((packageInfo.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) == 0) {
                        arrayList.add(packageInfo.requestedPermissions[i]);
                    }
                    i++;
                }
                Log.d("TAG", "Missing permissions: " + arrayList);
                missingPermissions = arrayList.toArray(new String[arrayList.size()]);
            } else {
                Log.w("TAG", "No requested permissions.");
                missingPermissions = new String[0];
            }
            // When everything is already granted, the array is empty and no system dialog appears.
            if (missingPermissions.length != 0) {
                // Request code 2 identifies this request in the permission result callback.
                requestPermissions(missingPermissions, 2);
            }
        }
    }




    public void policy(View v){
        startActivity(new Intent(SplahsActivity.this,PrivacyActvity.class));
    }

    public void rating(View v){

        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        try {
            // The market scheme targets an installed store app; with no app to handle it,
            // ActivityNotFoundException leads to the toast.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(SplahsActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    public void share(View v){
        try {
            Intent sharingIntent = new Intent("android.intent.action.SEND");
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name));
            // The shared link uses a fixed package id rather than getPackageName(), which the
            // rating handler uses.
            sharingIntent.putExtra("android.intent.extra.TEXT", "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + "com.example.mp3download" + "\n\n");
            // The chooser lets the user pick the sharing app each time; any failure in building or
            // launching it is ignored by the empty catch.
            startActivity(Intent.createChooser(sharingIntent, "choose one"));
        } catch (Exception e) {

        }
    }

    public void  start(View v){
        // Unlike anyMp3, this starts the activity first and then schedules the ad.
        startActivity(new Intent(SplahsActivity.this,offmp3AnyVideoDownload.class));
        showAd();
    }

    public final void showAd(){
        // Ads are skipped entirely when the preference reports them disabled.
        if (!PreferenceManager.isAdEnabled()) {
            return;
        }
        // A Handler built without a Looper binds to the calling thread. These handlers run on the
        // main thread, so the ad is shown there after the delay.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StartAppAd.showAd(getApplicationContext());
            }
        }, 200L);
    }
}
