/*
 * Opens a text editing fragment over a host activity and supplies the listener it calls back. On a
 * tap, SingleTapCallback creates a TextLibFragment with the tapped TextData as its argument and
 * records it on the helper. It then attaches the listener from getStyledListener and adds the
 * fragment over the window's content area under the tag "myTextLibFragmentTag". getStyledListener
 * builds one TextStyledCallback and keeps it, and SelectionCallback brings a selected decoration
 * view to the front.
 */
package photoeditor.collage.maker.Utils.collage.sticker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import photoeditor.collage.maker.Utils.collage.BaseData;
import photoeditor.collage.maker.Utils.collage.DecorateView;
import photoeditor.collage.maker.Utils.collage.InterfaceClass.SingleTap;
import photoeditor.collage.maker.Utils.collage.canvas.CanvasTextView;

public class TextLibHelper {
    public TextLibFragment.TextStyledListener styledListener;
    public TextLibFragment textLibFragment;
    public Bitmap barBitmap, editBitmap, removeBitmap, scaleBitmap, switchBitmap;

    /**
     * Returns null when the activity or the container is null; the fragment is looked up by tag
     * only when the helper holds none.
     */
    public TextLibFragment.TextStyledListener getStyledListener(FragmentActivity activity, ViewGroup container, int screenWidth) {
        if (activity == null || container == null) {
            return null;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (textLibFragment == null) {
            textLibFragment = (TextLibFragment) fragmentManager.findFragmentByTag("myTextLibFragmentTag");
        }

        // Built once and cached, so later calls return the first callback even if they pass
        // another activity, container or width.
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
        /**
         * Holds the screen width that getStyledListener passes in.
         */
        public final int position;
        public final FragmentManager manager;

        public TextStyledCallback(TextLibHelper owner, FragmentActivity activity, ViewGroup container, int position) {
            this.owner = owner;
            this.activity = activity;
            // The same activity is stored twice, once as FragmentActivity and once as plain
            // Activity.
            this.hostActivity = activity;
            this.container = container;
            this.position = position;
            this.manager = activity.getSupportFragmentManager();
        }
    }

    public class SelectionCallback implements CanvasTextView.TextAndStickerViewSelectedListener {
        public final ViewGroup textContinerLayout;

        /**
         * Only the container is kept.
         */
        public SelectionCallback(final ViewGroup textContinerLayout) {
            this.textContinerLayout = textContinerLayout;
        }

        @Override
        public void onViewSelected(final DecorateView decorateView) {
            // Moves the view to the end of its parent's child order so it draws above its
            // siblings.
            decorateView.bringToFront();
        }

        @Override
        public void onDataSelected(final BaseData baseData) {
        }
    }

    public class SingleTapCallback implements SingleTap {
        public final TextLibHelper textLibHelper;
        public final FragmentActivity activity;
        public final int screenWidth;
        public final ViewGroup textContinerLayout;

        public SingleTapCallback(final FragmentActivity activity, final int screenWidth, final ViewGroup textContinerLayout) {
            this.textLibHelper = TextLibHelper.this;
            this.activity = activity;
            this.screenWidth = screenWidth;
            this.textContinerLayout = textContinerLayout;
        }

        /**
         * Opens the text editor over the whole screen on the tapped text; a null text opens it on a
         * new one.
         */
        @Override
        public void onSingleTap(TextData textData) {
            TextLibFragment fragment = new TextLibFragment();
            Bundle bundle = new Bundle();
            // A null TextData is stored as a null value under the key "text_data".
            bundle.putSerializable("text_data", textData);
            fragment.setArguments(bundle);
            textLibHelper.textLibFragment = fragment;
            // Because textLibFragment was just set, getStyledListener skips its tag lookup here.
            fragment.styledListener = textLibHelper.getStyledListener(activity, textContinerLayout, screenWidth);
            FragmentTransaction record = activity.getSupportFragmentManager().beginTransaction();
            // The tag matches the one getStyledListener searches for.
            record.add(android.R.id.content, fragment, "myTextLibFragmentTag");
            // commit only schedules the transaction, so the fragment cannot be found by its tag
            // until the manager runs it.
            record.commit();
        }
    }
}
