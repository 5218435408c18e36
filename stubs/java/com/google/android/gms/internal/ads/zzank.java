// Stand-in for an internal Mobile Ads class (zzank): an opaque holder.
package com.google.android.gms.internal.ads;

public class zzank {
}
