/*
 * Takes page HTML returned from a script, unescapes it, parses it with Jsoup and collects the href
 * of each anchor whose text contains "download mp3" into the activity's mp3Links list. It then
 * dismisses the loading dialog, sets the title to "Done." and schedules its reset, and shows the
 * links in a DownloadSheet, or a toast when there are none. It ends by calling showAd. All state
 * is shared through the activity's public fields.
 */
package app.download;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.galvolix.mp3download.Utils.DownItem;
import com.galvolix.mp3download.Utils.PreferenceManager;
import com.galvolix.mp3download.offmp3AnyVideoDownload;

import java.util.ArrayList;

import download.ui.DownloadSheet;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class HtmlParseCallback implements ValueCallback<String> {

    public final offmp3AnyVideoDownload download;

    public HtmlParseCallback(offmp3AnyVideoDownload download) {
        this.download = download;
    }

    @Override
    public void onReceiveValue(String value) {
        download.progressBar.setVisibility(View.GONE);
        Log.d("TAG", "onReceiveValue: " + value);
        // Clearing first keeps links from an earlier page out of this result.
        download.mp3Links.clear();
        // Strip the wrapper tags and undo the escaping of the page source returned by the script
        String src = value.replaceAll("<html>", "")
                .replaceAll("</html>", "")
                .replaceAll("\\\\u003C", "<")
                .replaceAll("\\\\", "");
        Log.d("HTML", src);
        Document doc = Jsoup.parse(src);

        ArrayList<Element> elements = doc.getElementsByTag("a");
        ArrayList<Element> imageAttr = doc.getElementsByTag("img");
        // Every image writes to the same "imagepath" key, so only the last img's src survives the
        // loop; commit writes each value synchronously.
        for (int j = 0; j < imageAttr.size(); j++) {
            Element image = imageAttr.get(j);
            String src1 = image.attr("src");
            PreferenceManager.editor.putString("imagepath", src1).commit();
        }
        for (int i = 0; i < elements.size(); i++) {
            Element element = elements.get(i);
            String s = element.text();
            // currentUrl is set for every anchor, not just matches, so after the loop it holds the
            // last anchor's href.
            download.currentUrl = elements.get(i).attr("href");
            // Matching ignores case, so text like "Download MP3 320kbps" is accepted.
            if (s.toLowerCase().contains("download mp3")) {
                Log.d("TAG", "run: " + s + "-----" + download.currentUrl);
                download.mp3Links.add(download.currentUrl);
            }
        }
        download.loadingHelper.dismiss();
        // The title is set to "Done." just below, and this runnable replaces it with the app name
        // about 100 ms later.
        new Handler().postDelayed(new TitleResetRunnable(this), 100L);
        download.setTitle("Done.");
        ArrayList<DownItem> downItems = new ArrayList<>();
        if (download.mp3Links.size() > 0) {
            for (int j = 0; j < download.mp3Links.size(); j++) {
                // Every link gets the same label, so items differ only by URL.
                downItems.add(new DownItem("Fast download link ", download.mp3Links.get(j), "Mp3"));
            }
            DownloadSheet bottomSheetFragment = new DownloadSheet(downItems);
            bottomSheetFragment.show(download.getSupportFragmentManager(), "ModalBottomSheet");
        } else {
            Toast.makeText(download, "No Found any link", Toast.LENGTH_SHORT).show();
        }
        download.showAd();
    }
}
