/*
 * Starts a download when a row is clicked. It dismisses the sheet, shows a toast, derives a file
 * name from the item's URL and enqueues the URL with the system DownloadManager into the public
 * Downloads folder. About 200 ms later it runs an AdLauncher.
 */
package download.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.galvolix.mp3download.R;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadClickListener implements View.OnClickListener
{
    public final DownloadAdapter adapter;
    public final int position;

    public DownloadClickListener(DownloadAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DownloadAdapter.SheetCallback callback = adapter.listener;
        String url = adapter.items.get(position).getLink();
        // The adapter's listener must be a DownloadSheet, or this cast throws ClassCastException.
        DownloadSheet sheet = (DownloadSheet) callback;

        sheet.dismiss();
        Toast.makeText(sheet.getActivity(), "Download Start look inside notification.....", Toast.LENGTH_SHORT).show();

        // File name is the last path segment, unless the URL has no path
        String title = "";
        if (url != null) {
            boolean hasPath;
            try {
                URL urlObj = new URL(url);
                String host = urlObj.getHost();
                hasPath = !(host.length() > 0 && url.endsWith(host));
            } catch (MalformedURLException e) {
                hasPath = false;
            }

            if (hasPath) {
                int length = url.length();

                int end = url.indexOf('?');
                if (end == -1) {
                    end = length;
                }

                int ref = url.indexOf('#');
                if (ref == -1) {
                    ref = length;
                }

                // The last slash before the query or fragment starts the name.
                int start = url.lastIndexOf('/', Math.min(end, ref) - 1) + 1;
                title = url.substring(start, Math.min(end, ref));
            }
        }

        // Names without a dot get ".mp3" added, so "track" becomes "track.mp3" and an empty name
        // becomes ".mp3".
        if (!title.contains("."))
        {
            title = title + ".mp3";
        }

        File file = new File(Environment.getExternalStorageDirectory(), sheet.getActivity().getString(R.string.app_name));
        if(!file.exists())
        {
            file.mkdirs();
        }

        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDescription("Download Start......");
        request.setTitle(title);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title);
        ((DownloadManager) sheet.getActivity().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // The AdLauncher is built now, so it captures the activity before the delayed run. The
        // no-argument Handler posts to the current thread's looper.
        new Handler().postDelayed(new AdLauncher(sheet), 200);
    }
}
