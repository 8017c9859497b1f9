/*
 * Abstract listener for font loading results: subclasses implement the failure and success
 * handlers. The two dispatch methods post a call to the matching handler on the given Handler,
 * falling back to the main thread's looper when the handler is null.
 */
package font.provider;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

public abstract class FontCallback {

    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface);

    public final void dispatchFailure(final int reason, Handler handler) {
        if(handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        // Posting queues the call instead of running it in the caller's stack, so the handler
        // always runs later on the handler's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                onFontRetrievalFailed(reason);
            }
        });
    }

    public final void dispatchFontRetrieved(final Typeface typeface, Handler handler) {
        if(handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                onFontRetrieved(typeface);
            }
        });
    }
}
