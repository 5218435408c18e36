// Stand-in for the in-house ad SDK's CustomAdModel: the assets of one custom (house) ad.
package com.pesonal.adsdk;

public class CustomAdModel {
    public String iconUrl, imageUrl, title, socialContext, rating, downloads, link;
}
