/*
 * Each call posts to the main looper.
 */
package a2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the image loader's executors under their short name: a runs on the main thread.
 */
public final class e_2 {

    public static final Executor a = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };
}
