// Stand-in for com.bumptech.glide.request.BaseRequestOptions (Glide): the options shared by RequestOptions and RequestBuilder.
package com.bumptech.glide.request;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

@SuppressWarnings("unchecked")
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    protected int placeholderId;
    protected DiskCacheStrategy diskCacheStrategy;
    protected ImageView.ScaleType scaleType;

    /** The drawable shown while a load runs and when it fails. */
    public T placeholder(int resourceId) {
        placeholderId = resourceId;
        return (T) this;
    }

    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return (T) this;
    }

    public T centerCrop() {
        scaleType = ImageView.ScaleType.CENTER_CROP;
        return (T) this;
    }

    public T centerInside() {
        scaleType = ImageView.ScaleType.CENTER_INSIDE;
        return (T) this;
    }

    /** Takes over every option the other has set. */
    public T apply(BaseRequestOptions<?> other) {
        if (other.placeholderId != 0) {
            placeholderId = other.placeholderId;
        }
        if (other.diskCacheStrategy != null) {
            diskCacheStrategy = other.diskCacheStrategy;
        }
        if (other.scaleType != null) {
            scaleType = other.scaleType;
        }
        return (T) this;
    }
}
