package photoeditor.collage.maker.Utils.collage.sticker;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class TextLibHelper {
    public TextLibFragment.TextStyledListener styledListener;
    public TextLibFragment textLibFragment;
    public Bitmap firstBitmap, secondBitmap, thirdBitmap, fourthBitmap, fifthBitmap;

    /**
     * Returns null when the activity or the container is missing. Otherwise it returns the same
     * cached listener on every call.
     */
    public TextLibFragment.TextStyledListener getStyledListener(FragmentActivity activity, ViewGroup container, int screenWidth) {
        if (activity == null || container == null) {
            return null;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (textLibFragment == null) {
            // The fragment is looked up by tag only while no reference is held. A found fragment
            // is kept after that.
            textLibFragment = (TextLibFragment) fragmentManager.findFragmentByTag("myTextLibFragmentTag");
        }

        if (this.styledListener == null) {
            this.styledListener = new TextLibFragment.TextStyledListener() {
            };
        }
        return styledListener;
    }
}
