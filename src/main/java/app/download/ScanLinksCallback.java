/*
 * First step of the link scan: when an earlier script result arrives, it shows the progress dialog
 * and injects a script that gathers audio file URLs from the page into a global data array.
 * ScanDataCallback then reads that array and ParseLinksCallback builds the download list, so the
 * three callbacks run in this fixed order.
 */
package app.download;

import android.util.Log;
import android.webkit.ValueCallback;

import com.galvolix.mp3download.BrowserDownloadMainActivity;

public class ScanLinksCallback implements ValueCallback<String> {

    public final BrowserDownloadMainActivity activity;

    public ScanLinksCallback(BrowserDownloadMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String data) {
        Log.d("TAG", "onReceiveValue: " + data);
        // Dismissed in ScanDataCallback after the injected script has run.
        activity.progressHelper.show();
        activity.webView.evaluateJavascript("" +
                "function correctUrl(url) {\n" +
                "        if (url) {\n" +
                "            if (url.indexOf('http') == -1) {\n" +
                "                url = location.protocol + '//' + location.host + url;\n" +
                "            }\n" +
                "            return url;\n" +
                "        } else {\n" +
                "            return false;\n" +
                "        }\n" +
                "    }\n" +
                "\n" +
                "    var data = [];\n" +
                "    var items = $('*[href*=\".mp3\"], *[href*=\".wav\"], *[href*=\".wma\"], *[href*=\".ogg\"]');\n" +
                "\n" +
                "    for (var i = 0; i < items.length; i++) {\n" +
                "        var url = correctUrl(items[i].href);\n" +
                "        if (url) {\n" +
                "            data.push({\n" +
                "                url: url\n" +
                "            });\n" +
                "        }\n" +
                "    }\n" +
                "\n" +
                "    var items = $('*[src*=\".mp3\"], *[src*=\".wav\"], *[src*=\".wma\"], *[src*=\".ogg\"]');\n" +
                "\n" +
                "    for (var i = 0; i < items.length; i++) {\n" +
                "        var url = correctUrl(items[i].src);\n" +
                "        if (url) {\n" +
                "            data.push({\n" +
                "                url: url\n" +
                "            });\n" +
                "        }\n" +
                "    }\n" +
                "\n" +
                "    var items = $('*[data*=\".mp3\"], *[data*=\".wav\"], *[data*=\".wma\"], *[data*=\".ogg\"]');\n" +
                "\n" +
                "    for (var i = 0; i < items.length; i++) {\n" +
                "        var url = correctUrl(items[i].data);\n" +
                "        if (url) {\n" +
                "            data.push({\n" +
                "                url: url\n" +
                "            });\n" +
                "        }\n" +
                "    }\n" +
                "\n" +
                "    var items = $('*[value*=\".mp3\"], *[value*=\".wav\"], *[value*=\".wma\"], *[value*=\".ogg\"]');\n" +
                "\n" +
                "    for (var i = 0; i < items.length; i++) {\n" +
                "        var url = correctUrl(items[i].value);\n" +
                "        if (url) {\n" +
                "            data.push({\n" +
                "                url: url\n" +
                "            });\n" +
                "        }\n" +
                "    }", new ScanDataCallback(activity));
    }
}
