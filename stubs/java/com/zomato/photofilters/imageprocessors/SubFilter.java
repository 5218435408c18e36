// Stand-in for zomato photofilters' SubFilter (com.zomato.photofilters.imageprocessors): one step of a filter.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public interface SubFilter {
    /** Returns a new bitmap of the same size with this step applied to the input's pixels. */
    Bitmap process(Bitmap bitmap);
}
