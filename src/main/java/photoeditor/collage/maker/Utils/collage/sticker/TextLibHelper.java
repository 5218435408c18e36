package photoeditor.collage.maker.Utils.collage.sticker;

import android.app.Activity;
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
            this.styledListener = new TextStyledCallback(this, activity, container, screenWidth);
        }
        return styledListener;
    }

    /**
     * What TextLibFragment's OK and back buttons work with: the helper, the activity and its
     * fragment manager, the container that holds the text views and the screen width.
     */
    public static class TextStyledCallback implements TextLibFragment.TextStyledListener {
        public final TextLibHelper owner;
        public final FragmentActivity activity;
        public final Activity hostActivity;
        public final ViewGroup container;
        public final int position;
        public final FragmentManager manager;

        public TextStyledCallback(TextLibHelper owner, FragmentActivity activity, ViewGroup container, int position) {
            this.owner = owner;
            this.activity = activity;
            this.hostActivity = activity;
            this.container = container;
            this.position = position;
            this.manager = activity.getSupportFragmentManager();
        }
    }

    public class SelectionCallback extends TextLibHelper$4 {
        public SelectionCallback(ViewGroup container) {
            super(TextLibHelper.this, container);
        }
    }

    public class SingleTapCallback extends TextLibHelper$1 {
        public SingleTapCallback(FragmentActivity activity, int screenWidth, ViewGroup container) {
            super(TextLibHelper.this, activity, screenWidth, container);
        }
    }
}
