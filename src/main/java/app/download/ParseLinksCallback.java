/*
 * Last step of the in-page audio scan: receives the JSON form of the page's data array and turns
 * each entry's url into a DownItem shown in a DownloadSheet. A "null" or empty result ends in a
 * toast instead, as does an empty array. When ads are enabled an ad is also scheduled.
 */
package app.download;

import android.os.Handler;
import android.util.Log;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.galvolix.mp3download.BrowserDownloadMainActivity;
import com.galvolix.mp3download.Utils.DownItem;
import com.galvolix.mp3download.Utils.PreferenceManager;

import java.util.ArrayList;

import download.ui.DownloadSheet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseLinksCallback implements ValueCallback<String> {

    public final BrowserDownloadMainActivity activity;

    public ParseLinksCallback(BrowserDownloadMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String value) {
        if (PreferenceManager.isAdEnabled()) {
            // Scheduled before any parsing, so the ad appears whether or not links are found.
            new Handler().postDelayed(new AdShowRunnable(activity), 200L);
        }
        Log.d("TAG", "onReceiveValue: " + value);
        // A null result (no `data` on the page) is treated as no links.
        if (value.equals("null")) {
            Toast.makeText(activity, "No Link Found", Toast.LENGTH_SHORT).show();
        } else {
            if (value.isEmpty()) {
                Toast.makeText(activity, "No Link Found", Toast.LENGTH_SHORT).show();
            } else {
                ArrayList<DownItem> downItems = new ArrayList<>();
                downItems.clear();
                try {
                    JSONArray array = new JSONArray(value);
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            String url = object.getString("url");
                            downItems.add(new DownItem(url, url, "Mp3"));
                        }
                        DownloadSheet bottomSheetFragment = new DownloadSheet(downItems);
                        bottomSheetFragment.show(activity.getSupportFragmentManager(), "ModalBottomSheet");
                    } else {
                        Toast.makeText(activity, "No Found. Try Again", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
