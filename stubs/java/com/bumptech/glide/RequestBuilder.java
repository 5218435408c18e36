// Stand-in for com.bumptech.glide.RequestBuilder (Glide): one image load, shown by into(ImageView).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * load(model) sets what to show. into(view) shows a Bitmap, Drawable or resource id at once, decodes a file
 * path or a file/content Uri scaled down to about the view's size, and fetches an http(s) URL on a background
 * thread, then shows it on the main thread unless a newer load has been started into the same view. While a
 * fetch runs, and when a load fails, the view shows the placeholder or nothing. Fetched data is kept in the
 * app's cache folder unless the disk cache strategy is NONE.
 */
public class RequestBuilder extends BaseRequestOptions<RequestBuilder> {
    static final String TAG = "Glide";
    static final ExecutorService FETCHER = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "glide-fetch");
        thread.setDaemon(true);
        return thread;
    });

    /** The model (what to show). */
    Object model;
    /** Whether the model is set. */
    boolean isModelSet;

    final RequestManager manager;
    final Handler main = new Handler(Looper.getMainLooper());

    RequestBuilder(RequestManager manager) {
        this.manager = manager;
        apply(manager.defaults);
    }

    /** Sets the model: a file path, Uri, http(s) URL, resource id, Bitmap or Drawable. */
    public RequestBuilder load(Object model) {
        this.model = model;
        isModelSet = true;
        return this;
    }

    public void into(ImageView view) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
        if (view == null) {
            throw new NullPointerException("Argument must not be null");
        }
        Glide.targets.put(view, this);
        if (scaleType != null) {
            view.setScaleType(scaleType);
        }
        Object model = isModelSet ? this.model : null;
        try {
            if (model instanceof Bitmap) {
                view.setImageBitmap((Bitmap) model);
            } else if (model instanceof Drawable) {
                view.setImageDrawable((Drawable) model);
            } else if (model instanceof Integer) {
                view.setImageDrawable(manager.context.getDrawable((Integer) model));
            } else if (model == null) {
                failed(view, "model is null");
            } else {
                String source = model.toString();
                if (source.startsWith("http://") || source.startsWith("https://")) {
                    showPlaceholder(view);
                    boolean cache = diskCacheStrategy != DiskCacheStrategy.NONE;
                    int[] size = targetSize(view);
                    FETCHER.execute(() -> {
                        Bitmap bitmap = null;
                        String error = null;
                        try {
                            bitmap = decode(fetch(source, cache), size);
                        } catch (IOException e) {
                            error = e.toString();
                        }
                        Bitmap result = bitmap;
                        String failure = error;
                        main.post(() -> {
                            if (Glide.targets.get(view) == this) {
                                if (result != null) {
                                    view.setImageBitmap(result);
                                } else {
                                    failed(view, failure != null ? failure : "cannot decode " + source);
                                }
                            }
                        });
                    });
                } else {
                    Bitmap bitmap = decode(readLocal(source), targetSize(view));
                    if (bitmap != null) {
                        view.setImageBitmap(bitmap);
                    } else {
                        failed(view, "cannot decode " + source);
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            failed(view, e.toString());
        }
    }

    private void showPlaceholder(ImageView view) {
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        } else {
            view.setImageDrawable(null);
        }
    }

    private void failed(ImageView view, String why) {
        Log.w(TAG, "Load failed for " + model + ": " + why);
        showPlaceholder(view);
    }

    private byte[] readLocal(String source) throws IOException {
        Context context = manager.context;
        if (source.startsWith("content:") || source.startsWith("file:") || source.startsWith("android.resource:")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(source))) {
                if (in == null) {
                    throw new IOException("no stream for " + source);
                }
                return in.readAllBytes();
            }
        }
        try (InputStream in = new java.io.FileInputStream(source)) {
            return in.readAllBytes();
        }
    }

    /** Reads the URL, through the cache folder when caching. */
    private byte[] fetch(String url, boolean cache) throws IOException {
        File cached = new File(new File(manager.context.getCacheDir(), "image_manager_disk_cache"), key(url));
        if (cache && cached.isFile()) {
            try (InputStream in = new java.io.FileInputStream(cached)) {
                return in.readAllBytes();
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        byte[] data;
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                data = in.readAllBytes();
            }
        } finally {
            connection.disconnect();
        }
        if (cache) {
            cached.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(cached)) {
                out.write(data);
            }
        }
        return data;
    }

    private static String key(String url) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(url.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view's size, or the screen's while the view is not laid out yet. */
    private static int[] targetSize(ImageView view) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        int width = view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
        int height = view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
        return new int[]{width, height};
    }

    /** Decodes the image, halving its size while it stays at least as large as the target. */
    private static Bitmap decode(byte[] data, int[] size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= size[0] && options.outHeight / (sample * 2) >= size[1]) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
