/*
 * Throws off the main thread.
 */
package a2;

import android.os.Looper;

/**
 * Stand-in for the image loader's thread check under its short name.
 */
public final class j_2 {

    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
