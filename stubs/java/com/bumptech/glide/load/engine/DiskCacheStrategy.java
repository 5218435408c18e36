// Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy (Glide): whether fetched images are kept on disk.
package com.bumptech.glide.load.engine;

/** ALL keeps fetched data on disk, NONE fetches every time. */
public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
