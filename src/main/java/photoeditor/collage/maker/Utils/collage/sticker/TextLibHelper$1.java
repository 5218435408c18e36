package photoeditor.collage.maker.Utils.collage.sticker;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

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
}
