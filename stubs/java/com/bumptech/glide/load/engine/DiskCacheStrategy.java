// Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy (Glide): whether fetched images are kept on disk.
package com.bumptech.glide.load.engine;

/** a = ALL (keep fetched data on disk), b = NONE (fetch every time). */
public final class DiskCacheStrategy {
    public static final DiskCacheStrategy a = new DiskCacheStrategy();
    public static final DiskCacheStrategy b = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
