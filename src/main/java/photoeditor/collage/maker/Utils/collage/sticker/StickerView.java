package photoeditor.collage.maker.Utils.collage.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.fragment.app.FragmentActivity;

import photoeditor.collage.maker.Utils.collage.BaseData;
import photoeditor.collage.maker.Utils.collage.DecorateView;
import photoeditor.collage.maker.Utils.collage.canvas.CanvasTextView;
import photoeditor.collage.maker.model.collage.StickerData;

/**
 * A sticker image on the collage, placed by the matrix of its StickerData. When first laid out it is
 * centred on the view, its longer side a third of the view's shorter side. The remove handle takes
 * it off the collage and the scale handle sizes and turns it (DecorateView).
 */
public class StickerView extends DecorateView {
    public Bitmap bitmap;
    public StickerData stickerData;
    public Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public boolean placed = false;

    /** extraHandle, when given, is drawn at the top right corner; type is the sticker data's stickerType. */
    public StickerView(FragmentActivity activity, Bitmap bitmap, Bitmap extraHandle, Bitmap removeBitmap, Bitmap scaleBitmap, int type, String path) {
        super(activity, removeBitmap, scaleBitmap);
        this.bitmap = bitmap;
        handles[1] = extraHandle;
        stickerData = new StickerData(path);
        stickerData.stickerType = type;
    }

    public void setTextAndStickerSelectedListner(CanvasTextView.TextAndStickerViewSelectedListener listener) {
        this.selectedListener = listener;
    }

    @Override
    public BaseData getData() {
        return stickerData;
    }

    @Override
    public void getContentBounds(RectF bounds) {
        bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void drawContent(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!placed && w > 0 && h > 0) {
            placed = true;
            float scale = Math.min(w, h) / 3f / Math.max(bitmap.getWidth(), bitmap.getHeight());
            stickerData.getMatrix().setScale(scale, scale);
            stickerData.getMatrix().postTranslate((w - bitmap.getWidth() * scale) / 2f, (h - bitmap.getHeight() * scale) / 2f);
        }
    }
}
