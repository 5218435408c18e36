// Stand-in for an internal Mobile Ads class (zzwd): an opaque holder.
package com.google.android.gms.internal.ads;

public class zzwd {
}
