package photoeditor.collage.maker.Utils.collage.sticker;

import android.view.ViewGroup;

import photoeditor.collage.maker.Utils.collage.BaseData;
import photoeditor.collage.maker.Utils.collage.DecorateView;
import photoeditor.collage.maker.Utils.collage.canvas.CanvasTextView;

public class TextLibHelper$4 implements CanvasTextView.TextAndStickerViewSelectedListener {
    public final ViewGroup textContinerLayout;

    /**
     * Only the container is kept. The helper argument is not stored.
     */
    public TextLibHelper$4(final TextLibHelper textLibHelper, final ViewGroup textContinerLayout) {
        this.textContinerLayout = textContinerLayout;
    }

    @Override
    public void onViewSelected(final DecorateView decorateView) {
        // Moves the selected view to the end of its parent's child order, so it draws above its
        // siblings.
        decorateView.bringToFront();
    }

    @Override
    public void onDataSelected(final BaseData baseData) {
    }
}
