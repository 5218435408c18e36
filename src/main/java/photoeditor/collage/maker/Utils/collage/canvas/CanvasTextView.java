/*
 * Lays a TextData's lines out as a block. getContentBounds measures the block with the text's
 * paint and line height. drawContent fills that box in the background colour, then draws each line
 * upward from the baseline at positionY. Handle slots 1 and 3 hold the edit and switch bitmaps,
 * and onHandleTap tells them apart by index.
 */
package photoeditor.collage.maker.Utils.collage.canvas;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.pesonal.adsdk.R$layout;

import photoeditor.collage.maker.Utils.collage.BaseData;
import photoeditor.collage.maker.Utils.collage.DecorateView;
import photoeditor.collage.maker.Utils.collage.InterfaceClass.SingleTap;
import photoeditor.collage.maker.Utils.collage.sticker.TextData;

/**
 * Draws a TextData on the collage: its lines in its paint (font, colour, opacity, alignment,
 * shadow) from positionX at the left and positionY at the last line's baseline, on a box in its
 * background colour. The edit handle and a tap on the selected text report a single tap; the
 * switch handle turns the text a quarter turn.
 */
public class CanvasTextView extends DecorateView {
    public static final float PADDING = 10f;
    public TextData textData;
    public SingleTap singleTapListener;
    public Paint backgroundPaint = new Paint();

    public interface TextAndStickerViewSelectedListener {
        void onViewSelected(DecorateView view);

        void onDataSelected(BaseData data);
    }

    /** The black bar bitmap is not drawn. */
    public CanvasTextView(Activity activity, TextData textData, Bitmap removeBitmap, Bitmap scaleBitmap, Bitmap editBitmap, Bitmap switchBitmap, Bitmap barBitmap) {
        super(activity, removeBitmap, scaleBitmap);
        this.textData = textData;
        // Slot 1 is treated as edit by onHandleTap; every other handle tapped there turns the
        // text.
        handles[1] = editBitmap;
        handles[3] = switchBitmap;
        if (R$layout.isShadowOn(activity)) {
            // The shadow takes the text's current colour, with radius 5 and 5 pixels down.
            textData.paint.setShadowLayer(5, 0, 5, textData.paint.getColor());
        }
    }

    public void setTextAndStickerViewSelectedListener(TextAndStickerViewSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setSingleTapListener(SingleTap listener) {
        this.singleTapListener = listener;
    }

    public void setTextSelected(boolean selected) {
        setSelected(selected);
    }

    @Override
    public BaseData getData() {
        return textData;
    }

    public float getLineHeight() {
        // Ascent is negative, so descent minus ascent is the glyph height. For example, ascent
        // -30, descent 8 and lineSpacing 4 give 42.
        return textData.paint.descent() - textData.paint.ascent() + textData.lineSpacing;
    }

    public float getTextWidth(String[] lines) {
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, textData.paint.measureText(line));
        }
        return width;
    }

    @Override
    public void getContentBounds(RectF bounds) {
        // String.split drops trailing empty lines. An empty text yields one empty line, so the box
        // is only the padding around positionX.
        String[] lines = textData.text.split("\n");
        // The lines stack upward, so with 3 lines of height 42 the first baseline is 84 above
        // positionY. The negative ascent then lifts the top to that line's glyph tops.
        float top = textData.positionY - (lines.length - 1) * getLineHeight() + textData.paint.ascent();
        bounds.set(textData.positionX, top, textData.positionX + getTextWidth(lines), textData.positionY + textData.paint.descent());
        bounds.inset(-PADDING, -PADDING);
    }

    @Override
    public void drawContent(Canvas canvas) {
        RectF bounds = new RectF();
        getContentBounds(bounds);
        backgroundPaint.setColor(textData.getColor());
        canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, backgroundPaint);
        String[] lines = textData.text.split("\n");
        float x = textData.positionX;
        // positionX is the box's left edge, and Paint anchors centred or right-aligned text at x.
        // So x moves to the box's middle or right edge to keep the lines inside it.
        if (textData.paint.getTextAlign() == Paint.Align.CENTER) {
            x += getTextWidth(lines) / 2f;
        } else if (textData.paint.getTextAlign() == Paint.Align.RIGHT) {
            x += getTextWidth(lines);
        }
        for (int i = 0; i < lines.length; i++) {
            // Line i sits (lines.length - 1 - i) line heights above positionY, so the last line's
            // baseline is positionY, as in getContentBounds.
            canvas.drawText(lines[i], x, textData.positionY - (lines.length - 1 - i) * getLineHeight(), textData.paint);
        }
    }

    @Override
    public void onSingleTap() {
        if (singleTapListener != null) {
            singleTapListener.onSingleTap(textData);
        }
    }

    @Override
    public void onHandleTap(int corner) {
        if (corner == 1) {
            onSingleTap();
        } else {
            float[] c = getCorners();
            // The pivot is the midpoint of corner points 0 and 2 (pairs at indices 0-1 and 4-5),
            // and the turn goes into the text's own matrix.
            textData.matrix.postRotate(90, (c[0] + c[4]) / 2f, (c[1] + c[5]) / 2f);
            invalidate();
        }
    }
}
