/*
 * Copies placeholder, error and fit settings in through a; t then decodes on a new thread and
 * delivers through the executor.
 */
package a1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;

import x1.f_2;

/**
 * Stand-in for the image loader's request under its short name. t() shows the placeholder, reads
 * and decodes the model (an http or https address, or a file path) off the main thread, then puts
 * the image, or the error drawable when there is none, on the target through the executor.
 */
public class g_2 extends w1.a {

    public final Class<?> C;
    public final Context context;
    /** The model: what the image is read from. */
    public Object F;
    /** Whether a model is set. */
    public boolean I;

    /**
     * The loader and manager are ignored in this stub.
     */
    public g_2(b_2 loader, h_2 manager, Class<?> resourceClass, Context context) {
        this.C = resourceClass;
        this.context = context;
    }

    /** Takes over the options' placeholder, error and transformation. */
    public g_2 a(w1.a options) {
        placeholderId = options.placeholderId;
        errorId = options.errorId;
        strategy = options.strategy;
        transformation = options.transformation;
        a_4 |= options.a_4;
        return this;
    }

    /**
     * The listener is never called and no transformation is applied.
     */
    public void t(final f_2 target, Object listener, final w1.a options, final Executor executor) {
        target.b(drawable(options.placeholderId));
        final String model = I && F != null ? F.toString() : "";
        if (model.isEmpty()) {
            target.b(drawable(options.errorId));
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(model);
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            target.c(bitmap);
                        } else {
                            target.b(drawable(options.errorId));
                        }
                    }
                });
            }
        }).start();
    }

    private Drawable drawable(int resId) {
        return resId == 0 ? null : context.getDrawable(resId);
    }

    private static Bitmap decode(String model) {
        try (InputStream in = model.startsWith("http://") || model.startsWith("https://")
                ? new URL(model).openStream() : new FileInputStream(model)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
