// Stand-in for Google Mobile Ads' AdError: the message (b) of an ad error.
package com.google.android.gms.ads;

public class AdError {
    /** The message. */
    public final String b;

    public AdError(String message) {
        this.b = message;
    }
}
