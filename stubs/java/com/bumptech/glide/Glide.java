// Stand-in for com.bumptech.glide.Glide (Glide image loading): the entry point, with(context).
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

public class Glide {
    static final Map<Context, RequestManager> managers = new WeakHashMap<>();
    /** The last load started into each view; a late result of an older load is dropped. */
    static final Map<ImageView, RequestBuilder> targets = new WeakHashMap<>();

    /** The request manager of this context (one per context, keeping its default options). */
    public static synchronized RequestManager with(Context context) {
        if (context == null) {
            throw new NullPointerException("You cannot start a load on a null Context");
        }
        RequestManager manager = managers.get(context);
        if (manager == null) {
            manager = new RequestManager(context);
            managers.put(context, manager);
        }
        return manager;
    }
}
