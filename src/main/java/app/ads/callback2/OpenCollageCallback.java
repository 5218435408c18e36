/*
 * Opens ImageCollageActivity from a GalleryActivity when proceed is called, passing the photo ids
 * and orientations captured at construction. The arrays are kept by reference, and the two flags
 * are read from GalleryActivity's static fields at proceed time, so changes made before then are
 * what get sent.
 */
package app.ads.callback2;

import android.content.Intent;

import com.pesonal.adsdk.AppManage;

import java.util.Objects;

import photoeditor.collage.maker.activity.GalleryActivity;
import photoeditor.collage.maker.activity.ImageCollageActivity;

public final class OpenCollageCallback implements AppManage.MyCallback {
    public final GalleryActivity activity;
    public final long[] photoIds;
    public final int[] orientations;
    
    @Override
    public final void proceed() {
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, ImageCollageActivity.class);
        intent.putExtra("photo_id_list", photoIds);
        intent.putExtra("photo_orientation_list", orientations);
        // The extra keys differ from the field names: limitThirty goes out as is_scrap_book and
        // multiSelect as is_shape, so renaming either side must keep this mapping.
        intent.putExtra("is_scrap_book", GalleryActivity.limitThirty);
        intent.putExtra("is_shape", GalleryActivity.multiSelect);
        activity.startActivity(intent);
    }
    
    public OpenCollageCallback(GalleryActivity activity, long[] photoIds, int[] orientations) {
        this.activity = activity;
        this.photoIds = photoIds;
        this.orientations = orientations;
    }
}
