// Stand-in for zomato photofilters' BrightnessSubFilter: adds a level to each channel.
package com.zomato.photofilters.imageprocessors.subfilters;

public class BrightnessSubFilter extends ChannelSubFilter {
    private final int brightness;

    public BrightnessSubFilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    void tables(int[] red, int[] green, int[] blue) {
        for (int i = 0; i < 256; i++) {
            red[i] = green[i] = blue[i] = clamp(i + brightness);
        }
    }
}
