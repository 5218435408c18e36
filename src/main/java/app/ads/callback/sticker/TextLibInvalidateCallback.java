package app.ads.callback.sticker;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pesonal.adsdk.AppManage;

import photoeditor.collage.maker.Utils.collage.GlobalClass.Constant;
import photoeditor.collage.maker.Utils.collage.canvas.CanvasTextView;
import photoeditor.collage.maker.Utils.collage.sticker.TextLibHelper;
import photoeditor.collage.maker.activity.ImageCollageActivity;

/**
 * An ad-flow callback that, when proceed runs, redraws a canvas text view and then hides the text
 * library fragment that the styled callback's owner holds. The hide goes through the supplied
 * FragmentManager.
 */
public final class TextLibInvalidateCallback implements AppManage.MyCallback {
    public final FragmentManager manager;
    public final TextLibHelper.TextStyledCallback styledCallback;
    public final CanvasTextView view;

    public TextLibInvalidateCallback(TextLibHelper.TextStyledCallback styledCallback, CanvasTextView view, FragmentManager manager) {
        this.manager = manager;
        this.styledCallback = styledCallback;
        this.view = view;
    }

    @Override
    public final void proceed() {
        // The text is redrawn first so the new styling shows even though the fragment hide below
        // only takes effect later.
        view.invalidate();
        FragmentTransaction record = manager.beginTransaction();
        record.hide(styledCallback.owner.textLibFragment);
        // commit queues the transaction, so the fragment stays visible until the manager runs it;
        // it must be called before the host's state is saved, or commit throws.
        record.commit();
        try {
            // static fields are only read, their values are not used
            int value = Constant.value;
            boolean flag = ImageCollageActivity.flag;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
