// Stand-in for an internal Mobile Ads class (zzzl): an opaque holder built from a zzzo.
package com.google.android.gms.internal.ads;

public class zzzl {
    private final zzzo source;

    public zzzl(zzzo source) {
        this.source = source;
    }
}
