// Stand-in for com.bumptech.glide.RequestManager (Glide): starts loads for one context.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

/** load(model) starts a request for a file path, Uri, http(s) URL, resource id, Bitmap or Drawable. */
public class RequestManager {
    final Context context;
    final RequestOptions defaults = new RequestOptions();

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestManager applyDefaultRequestOptions(RequestOptions options) {
        defaults.apply(options);
        return this;
    }

    public RequestBuilder asDrawable() {
        return new RequestBuilder(this);
    }

    public RequestBuilder load(Object model) {
        return asDrawable().load(model);
    }
}
