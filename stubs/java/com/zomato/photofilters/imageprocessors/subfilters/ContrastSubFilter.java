// Stand-in for zomato photofilters' ContrastSubFilter: scales each channel's distance from mid-grey.
package com.zomato.photofilters.imageprocessors.subfilters;

public class ContrastSubFilter extends ChannelSubFilter {
    private final float contrast;

    public ContrastSubFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    void tables(int[] red, int[] green, int[] blue) {
        for (int i = 0; i < 256; i++) {
            red[i] = green[i] = blue[i] = clamp((i - 128) * contrast + 128);
        }
    }
}
