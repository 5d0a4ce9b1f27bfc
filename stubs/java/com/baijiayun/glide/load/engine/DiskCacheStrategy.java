// Stand-in for the maker's relocated Glide (com.baijiayun.glide), which can't be had: hands on to Glide 4.12.0.
package com.baijiayun.glide.load.engine;

public final class DiskCacheStrategy {
    /** Keeps the decoded, transformed resource on disk. */
    public static final DiskCacheStrategy RESOURCE = new DiskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);

    private final com.bumptech.glide.load.engine.DiskCacheStrategy glide;

    private DiskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy glide) {
        this.glide = glide;
    }

    public com.bumptech.glide.load.engine.DiskCacheStrategy toGlide() {
        return glide;
    }
}
