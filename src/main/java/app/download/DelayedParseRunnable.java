/*
 * Runnable that, when run, has the WebView held by callback.download evaluate a script building
 * the page's full html string, and hands the answer to a new HtmlParseCallback for that same
 * download.
 */
package app.download;

/**
 * Reads the link screen's page markup, wrapped in html tags, into a HtmlParseCallback.
 */
public class DelayedParseRunnable implements Runnable {

    public final DelayedParseCallback callback;

    public DelayedParseRunnable(DelayedParseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // evaluateJavascript delivers the script's value JSON-encoded, so HtmlParseCallback
        // receives a quoted string, not raw markup.
        callback.download.webView.evaluateJavascript(
                "'<html>' + document.getElementsByTagName('html')[0].innerHTML + '</html>'",
                new HtmlParseCallback(callback.download));
    }
}
