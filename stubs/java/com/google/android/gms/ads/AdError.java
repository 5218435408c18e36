// Stand-in for Google Mobile Ads' AdError: a code, a message (b) and a domain.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    /** The message. */
    public final String b;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.b = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + b + ", " + domain + ")";
    }
}
