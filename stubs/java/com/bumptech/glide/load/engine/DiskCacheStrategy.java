// Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy (Glide): whether fetched images are kept on disk.
package com.bumptech.glide.load.engine;

/** a = ALL (keep fetched data on disk), b = NONE (fetch every time). */
public final class DiskCacheStrategy {
    public static final DiskCacheStrategy a = new DiskCacheStrategy("ALL");
    public static final DiskCacheStrategy b = new DiskCacheStrategy("NONE");

    private final String name;

    private DiskCacheStrategy(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
