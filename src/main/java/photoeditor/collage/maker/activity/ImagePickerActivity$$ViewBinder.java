/*
 * Connects ImagePickerActivity to its layout. Each listed view is looked up by resource id and
 * cast into the activity field of the same name, so the layout must contain every one of these ids
 * with a matching type. findRequiredView fails if a view is absent, and the description string
 * names the field in that error.
 */
package photoeditor.collage.maker.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import photoeditor.collage.maker.R;

/**
 * Both bind and the unbinder are generic over subclasses of ImagePickerActivity, so a subclass
 * gets the same view assignments.
 */
public class ImagePickerActivity$$ViewBinder<T extends ImagePickerActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder keeps no reference to the target. bind hands it back after every field has
        // been assigned.
        InnerUnbinder<T> unbinder = new InnerUnbinder<>(target);

        target.btn_image_count = (AppCompatButton) finder.findRequiredView(source, R.id.btn_image_count, "field 'btn_image_count'");
        target.img_back = (View) finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
        target.txt_delete_all = (AppCompatTextView) finder.findRequiredView(source, R.id.txt_delete_all, "field 'txt_delete_all'");
        target.inr_selected_image = (LinearLayout) finder.findRequiredView(source, R.id.inr_selected_image, "field 'inr_selected_image'");
        target.txt_header = (AppCompatTextView) finder.findRequiredView(source, R.id.txt_header, "field 'txt_header'");
        target.txt_max = (AppCompatTextView) finder.findRequiredView(source, R.id.txt_max, "field 'txt_max'");
        target.txt_remove_all = (AppCompatTextView) finder.findRequiredView(source, R.id.txt_remove_all, "field 'txt_remove_all'");
        target.txt_next = (AppCompatTextView) finder.findRequiredView(source, R.id.txt_next, "field 'txt_next'");
        target.gallery_tool_next = (RelativeLayout) finder.findRequiredView(source, R.id.gallery_tool_next, "field 'gallery_tool_next'");
        target.footer = (LinearLayout) finder.findRequiredView(source, R.id.footer, "field 'footer'");
        return unbinder;
    }

    /**
     * Takes the target only to match the unbinder shape and stores nothing.
     */
    public static class InnerUnbinder<T extends ImagePickerActivity> implements Unbinder {

        public InnerUnbinder(T target) {
        }

    }
}
