/*
 * Looks up each view of the main screen in source through the finder and casts it onto a field of
 * target. The clickable views share one listener that forwards the clicked View to
 * target.onViewClicked, which must tell them apart by id. Every lookup runs in bind, so the fields
 * are usable only after bind returns.
 */
package photoeditor.collage.maker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the ten @BindView fields of MainActivity and sends clicks on the six @OnClick ids to
 * onViewClicked.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = new InnerUnbinder<>(target);
        // One listener instance serves all six ids. It holds target, so each click reaches the
        // activity bound here.
        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        };

        // The description string goes into the error findRequiredView raises when the id is
        // missing from the layout, so a missing view stops binding at that point.
        target.lnrCollage = (LinearLayout) finder.findRequiredView(source, R.id.lnr_collage, "field 'lnrCollage' and method 'onViewClicked'");
        target.lnrCollage.setOnClickListener(clicks);
        // A view of a different type than the field's fails here with a ClassCastException.
        target.imagebg = (ImageView) finder.findRequiredView(source, R.id.imagebg, "field 'imagebg'");
        target.lnrEditor = (LinearLayout) finder.findRequiredView(source, R.id.lnr_editor, "field 'lnrEditor' and method 'onViewClicked'");
        target.lnrEditor.setOnClickListener(clicks);
        target.lnrScrapbook = (LinearLayout) finder.findRequiredView(source, R.id.lnr_scrapbook, "field 'lnrScrapbook' and method 'onViewClicked'");
        target.lnrScrapbook.setOnClickListener(clicks);
        target.ll_native_ad = (LinearLayout) finder.findRequiredView(source, R.id.ll_native_ad, "field 'll_native_ad'");
        target.lnrAds = (LinearLayout) finder.findRequiredView(source, R.id.lnr_ads, "field 'lnrAds' and method 'onViewClicked'");
        target.lnrAds.setOnClickListener(clicks);
        target.img_ads = (CircleImageView) finder.findRequiredView(source, R.id.img_ads, "field 'img_ads'");
        target.txt_appname = (AppCompatTextView) finder.findRequiredView(source, R.id.txt_appname, "field 'txt_appname'");
        target.ll_exit = (LinearLayout) finder.findRequiredView(source, R.id.ll_exit, "field 'll_exit'");
        target.lnr_share = (LinearLayout) finder.findRequiredView(source, R.id.lnr_share, "field 'lnr_share'");
        // These two ids only get the click listener and are not kept in any field.
        finder.findRequiredView(source, R.id.lnr_rate, "method 'onViewClicked'").setOnClickListener(clicks);
        finder.findRequiredView(source, R.id.ln_Privacy, "method 'onViewClicked'").setOnClickListener(clicks);
        return unbinder;
    }

    /**
     * Keeps no reference to the target, so it has nothing to clear.
     */
    public static class InnerUnbinder<T extends MainActivity> implements Unbinder {
        public InnerUnbinder(T target) {
        }
    }
}
