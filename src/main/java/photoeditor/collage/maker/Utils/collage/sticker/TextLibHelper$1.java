package photoeditor.collage.maker.Utils.collage.sticker;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import photoeditor.collage.maker.Utils.collage.InterfaceClass.SingleTap;

public class TextLibHelper$1 implements SingleTap {
    public final TextLibHelper textLibHelper;
    public final FragmentActivity activity;
    public final int screenWidth;
    public final ViewGroup textContinerLayout;

    /**
     * All four values are fixed at construction and never reassigned.
     */
    public TextLibHelper$1(final TextLibHelper textLibHelper, final FragmentActivity activity, final int screenWidth, final ViewGroup textContinerLayout) {
        this.textLibHelper = textLibHelper;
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
        bundle.putSerializable("text_data", textData);
        fragment.setArguments(bundle);
        textLibHelper.textLibFragment = fragment;
        fragment.styledListener = textLibHelper.getStyledListener(activity, textContinerLayout, screenWidth);
        FragmentTransaction record = activity.getSupportFragmentManager().beginTransaction();
        record.add(android.R.id.content, fragment, "myTextLibFragmentTag");
        record.commit();
    }
}
