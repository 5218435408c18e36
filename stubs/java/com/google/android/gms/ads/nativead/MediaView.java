// Stand-in for Google Mobile Ads' MediaView: a frame for a native ad's media.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No native ad loads here, so there is no media to show. */
    public void setMediaContent(MediaContent mediaContent) {
    }
}
