package photoeditor.collage.maker.Utils.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import photoeditor.collage.maker.Utils.collage.canvas.CanvasTextView;

/**
 * A text or sticker laid over the collage. It fills its container and draws its content through
 * the matrix of its data. Touching the content selects it and shows the handles at the corners of
 * its frame: handles[0] (top left) removes it, handles[2] (bottom right) scales and turns it, and a
 * tap on handles[1] or handles[3] goes to onHandleTap. Dragging the content moves it; a tap on an
 * already selected view goes to onSingleTap. Touches outside the content deselect it and pass on.
 */
public class DecorateView extends View {
    public static final int REMOVE = 0, SCALE = 2;
    public final Bitmap[] handles = new Bitmap[4];
    public CanvasTextView.TextAndStickerViewSelectedListener selectedListener;
    public Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** -1 none, 4 dragging the content, otherwise the handle being held. */
    public int touchMode = -1;
    public boolean wasSelected, moved;
    public float lastX, lastY, downX, downY;

    public DecorateView(Context context, Bitmap removeBitmap, Bitmap scaleBitmap) {
        super(context);
        handles[REMOVE] = removeBitmap;
        handles[SCALE] = scaleBitmap;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(Color.WHITE);
        framePaint.setShadowLayer(2f, 0f, 0f, Color.BLACK);
    }

    /** The data whose matrix places the content. */
    public BaseData getData() {
        return null;
    }

    /** The content's bounds before the matrix. */
    public void getContentBounds(RectF bounds) {
        bounds.setEmpty();
    }

    public void drawContent(Canvas canvas) {
    }

    public void onSingleTap() {
    }

    public void onHandleTap(int corner) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the container's size without growing it, so the content can be moved anywhere
        // over the collage.
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(getData().getMatrix());
        drawContent(canvas);
        canvas.restore();
        if (isSelected()) {
            float[] corners = getCorners();
            for (int i = 0; i < 4; i++) {
                int j = (i + 1) % 4;
                canvas.drawLine(corners[2 * i], corners[2 * i + 1], corners[2 * j], corners[2 * j + 1], framePaint);
            }
            for (int i = 0; i < 4; i++) {
                if (handles[i] != null) {
                    canvas.drawBitmap(handles[i], corners[2 * i] - handles[i].getWidth() / 2f, corners[2 * i + 1] - handles[i].getHeight() / 2f, null);
                }
            }
        }
    }

    /** The frame's corners on the view, clockwise from the top left. */
    public float[] getCorners() {
        RectF r = new RectF();
        getContentBounds(r);
        float[] corners = {r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
        getData().getMatrix().mapPoints(corners);
        return corners;
    }

    /** The handle under the point, or -1. */
    public int findHandle(float x, float y) {
        float[] corners = getCorners();
        for (int i = 0; i < 4; i++) {
            if (handles[i] != null) {
                float half = Math.max(handles[i].getWidth(), handles[i].getHeight()) / 2f;
                if (Math.abs(x - corners[2 * i]) <= half && Math.abs(y - corners[2 * i + 1]) <= half) {
                    return i;
                }
            }
        }
        return -1;
    }

    public boolean isOnContent(float x, float y) {
        Matrix inverse = new Matrix();
        if (!getData().getMatrix().invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        RectF r = new RectF();
        getContentBounds(r);
        return r.contains(point[0], point[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = isSelected() ? findHandle(x, y) : -1;
                if (touchMode == REMOVE) {
                    ((ViewGroup) getParent()).removeView(this);
                    touchMode = -1;
                    return true;
                }
                if (touchMode < 0) {
                    if (!isOnContent(x, y)) {
                        setSelected(false);
                        return false;
                    }
                    touchMode = 4;
                }
                wasSelected = isSelected();
                select();
                moved = false;
                lastX = downX = x;
                lastY = downY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchMode < 0) {
                    return false;
                }
                moved |= Math.hypot(x - downX, y - downY) > 10;
                Matrix matrix = getData().getMatrix();
                if (touchMode == 4) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (touchMode == SCALE) {
                    float[] c = getCorners();
                    float cx = (c[0] + c[4]) / 2f, cy = (c[1] + c[5]) / 2f;
                    double before = Math.hypot(lastX - cx, lastY - cy), after = Math.hypot(x - cx, y - cy);
                    if (before > 0 && after > 0) {
                        float scale = (float) (after / before);
                        matrix.postScale(scale, scale, cx, cy);
                        matrix.postRotate((float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx)), cx, cy);
                    }
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                int mode = touchMode;
                touchMode = -1;
                if (!moved && mode == 4 && wasSelected) {
                    onSingleTap();
                } else if (!moved && mode != SCALE && mode >= 0 && mode < 4) {
                    onHandleTap(mode);
                }
                return mode >= 0;
            default:
                touchMode = -1;
                return false;
        }
    }

    /** Selects this view alone in its container and reports it. */
    public void select() {
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; parent != null && i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof DecorateView) {
                parent.getChildAt(i).setSelected(false);
            }
        }
        setSelected(true);
        if (selectedListener != null) {
            selectedListener.onViewSelected(this);
            selectedListener.onDataSelected(getData());
        }
        invalidate();
    }
}
