/*
 * Copies five views from the activity's layout into GalleryActivity's public fields by resource
 * id, using the finder's required-view lookup, and returns an unbinder that keeps no reference to
 * the activity.
 */
package photoeditor.collage.maker.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import photoeditor.collage.maker.R;

public class GalleryActivity$$ViewBinder<T extends GalleryActivity> implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object obj) {
        GalleryActivity galleryActivity = (GalleryActivity) target;
        InnerUnbinder innerUnbinder = new InnerUnbinder(galleryActivity);
        galleryActivity.gallery_tool_next = (RelativeLayout) finder.findRequiredView(obj, R.id.gallery_tool_next, "field 'gallery_tool_next'");
        galleryActivity.footer = (LinearLayout) finder.findRequiredView(obj, R.id.footer, "field 'footer'");
        // The tv_count field is filled from the view with id txt_delete_all; the quoted string
        // only names the field in the finder's error message.
        galleryActivity.tv_count = (AppCompatTextView) finder.findRequiredView(obj, R.id.txt_delete_all, "field 'tv_count'");
        galleryActivity.rel_ = (RelativeLayout) finder.findRequiredView(obj, R.id.rel_, "field 'rel_'");
        galleryActivity.loading = (AppCompatTextView) finder.findRequiredView(obj, R.id.loading, "field 'loading'");
        return innerUnbinder;
    }

    public static class InnerUnbinder<T extends GalleryActivity> implements Unbinder {
        public InnerUnbinder(T t) {
        }
    }
}
