/*
 * Draws a filled black shape onto a canvas, scaled to fit a w by h area without distorting it: an
 * outer outline with a curved inner boundary and one small dot, then a second small dot. All
 * instances share the static matrix, paints, path and scale. draw sets scale first, because
 * setPaintOptions reads it. Each path is built in reference units and mapped through the matrix
 * before it is drawn. When outlining is set, the fill pass is skipped and only a stroke is drawn,
 * in the outline color and width.
 */
package photoeditor.collage.maker.Utils.collage.svg;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import app.collage.util.CollageDrawingUtils;

public class SvgYinYang extends Svg {
    /**
     * These fields are static, so every instance and every call overwrites the same objects; two
     * shapes drawn at once would overwrite each other's state.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();
    /**
     * Written at the start of each draw and read by option 2 of setPaintOptions, so that option is
     * only meaningful after draw has set it.
     */
    public static float scale;

    // Resets both paints, then applies each numbered style option in order.
    public static void setPaintOptions(Integer... options) {
        // Reset clears everything an earlier pass left on the paints, including any xfermode and
        // any outline color or width.
        fillPaint.reset();
        strokePaint.reset();

        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);

        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Options are applied in the order given, and any value outside 0 to 4 is ignored; with no
        // options, both paints keep only anti-aliasing and their fill or stroke style.
        for (int option : options) {
            switch (option) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    strokePaint.setStrokeMiter(4 * scale);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    // Alpha 0 makes the normal stroke pass invisible, so only the fill shows
                    // unless outlining replaces this color.
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }
    }

    @Override
    public void draw(Canvas canvas, float w, float h, float bdx, float bdy, boolean alphaReverse) {
        //setup
        float svgWidth = 516, svgHeight = 512;
        // Takes the smaller of the two ratios so the 516 by 512 reference fits both ways; for w =
        // 1032 and h = 512, the ratios are 2 and 1, so scale = 1.
        scale = (w / svgWidth < h / svgHeight) ? w / svgWidth : h / svgHeight;
        setPaintOptions();
        canvas.save();

        // offsets
        float imageHeight = h;

        float drawScaleX = scale;

        float refSvgWidth = svgWidth;

        float refImageWidth = w;

        float borderOffsetX = bdx;
        float borderOffsetY = bdy;

        float xOffset = CollageDrawingUtils.computeRatioOffset(drawScaleX, refSvgWidth, refImageWidth, 2, borderOffsetX);

        CollageDrawingUtils.translateCanvas(scale, svgHeight, imageHeight, 2, borderOffsetY, canvas, xOffset);

        // Starts the shared matrix from identity, so scaling left over from an earlier draw is not
        // carried into this one.
        matrix.reset();
        CollageDrawingUtils.scaleMatrixAndSave(scale, 1.73f, matrix, scale * 1.73f, canvas);

        // Stroke settings are repeated here because setPaintOptions() above left the stroke paint
        // with defaults.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4 * scale);
        //paths
        canvas.save();
        canvas.save();

        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        // The first subpath traces the outer boundary, spanning about 0 to 296 on both axes. The
        // second subpath traces the inner S-shaped edge.
        path.moveTo(296.05f, 147.96f);
        path.cubicTo(296.05f, 147.86f, 296.05f, 147.77f, 296.05f, 147.68f);
        path.cubicTo(295.82f, 66.26f, 229.54f, 0.0f, 148.1f, 0.0f);
        path.cubicTo(109.55f, 0.0f, 73.06f, 14.63f, 45.34f, 41.4f);
        path.cubicTo(17.7f, 68.09f, 1.68f, 104.04f, 0.24f, 142.04f);
        path.lineTo(0.26f, 142.04f);
        path.cubicTo(0.1f, 144.04f, 0.02f, 146.25f, 0.02f, 148.03f);
        path.cubicTo(0.02f, 149.73f, 0.21f, 154.11f, 0.22f, 154.36f);
        path.cubicTo(1.82f, 192.56f, 17.91f, 228.23f, 45.53f, 254.78f);
        path.cubicTo(73.23f, 281.42f, 109.65f, 296.08f, 148.08f, 296.08f);
        path.cubicTo(229.52f, 296.08f, 295.9f, 229.83f, 296.06f, 148.38f);
        path.cubicTo(296.06f, 148.25f, 296.06f, 148.1f, 296.05f, 147.96f);
        path.moveTo(148.08f, 280.09f);
        path.cubicTo(113.8f, 280.09f, 81.32f, 267.01f, 56.62f, 243.26f);
        path.cubicTo(46.81f, 233.83f, 38.63f, 223.11f, 32.25f, 211.47f);
        path.cubicTo(39.73f, 216.9f, 48.08f, 220.93f, 56.92f, 223.4f);
        path.cubicTo(56.9f, 223.39f, 56.88f, 223.38f, 56.86f, 223.36f);
        path.cubicTo(63.7f, 225.29f, 70.83f, 226.3f, 78.08f, 226.3f);
        path.cubicTo(98.46f, 226.3f, 117.74f, 218.49f, 132.37f, 204.31f);
        path.cubicTo(146.96f, 190.18f, 155.38f, 171.22f, 156.08f, 150.94f);
        path.cubicTo(156.12f, 145.84f, 156.09f, 145.84f, 156.09f, 145.93f);
        path.lineTo(156.09f, 145.81f);
        path.cubicTo(157.37f, 112.35f, 184.36f, 86.17f, 217.87f, 86.17f);
        path.cubicTo(252.06f, 86.17f, 279.71f, 113.92f, 279.71f, 148.11f);
        path.cubicTo(279.71f, 148.11f, 279.71f, 148.11f, 279.71f, 148.11f);
        path.cubicTo(279.71f, 148.17f, 279.89f, 148.46f, 279.89f, 148.58f);
        path.cubicTo(279.59f, 221.08f, 220.61f, 280.09f, 148.08f, 280.09f);
        // A circle of radius 20 centred at (78, 148.09), drawn as four cubic quarter arcs.
        path.moveTo(98.0f, 148.09f);
        path.cubicTo(98.0f, 159.12f, 89.03f, 168.09f, 78.0f, 168.09f);
        path.cubicTo(66.97f, 168.09f, 58.0f, 159.12f, 58.0f, 148.09f);
        path.cubicTo(58.0f, 137.06f, 66.97f, 128.09f, 78.0f, 128.09f);
        path.cubicTo(89.03f, 128.09f, 98.0f, 137.06f, 98.0f, 148.09f);

        //draw the path
        path.transform(matrix);
        // Both paints take the inherited xfermode, so fill and stroke are composited the same way.
        if (alphaReverse) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        // While outlining, the fill is skipped and the stroke gets a visible color and width;
        // otherwise the stroke pass draws with the transparent color set earlier.
        if (outlining) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);

        canvas.restore();
        // This reset also clears the xfermode and outline settings from the first pass, which is
        // why they are applied again below.
        setPaintOptions(4, 3, 1, 2);

        // The cubics that follow trace a circle of radius 20 centred at (218, 148.09), which
        // mirrors the first dot across the shape.
        CollageDrawingUtils.setColorStartPath("#000000", fillPaint, canvas, path, 218.0f, 128.09f);
        path.cubicTo(206.97f, 128.09f, 198.0f, 137.06f, 198.0f, 148.09f);
        path.cubicTo(198.0f, 159.12f, 206.97f, 168.09f, 218.0f, 168.09f);
        path.cubicTo(229.03f, 168.09f, 238.0f, 159.12f, 238.0f, 148.09f);
        path.cubicTo(238.0f, 137.06f, 229.03f, 128.09f, 218.0f, 128.09f);

        //draw the path
        path.transform(matrix);
        if (alphaReverse) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        if (outlining) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);

        canvas.restore();

        setPaintOptions(4, 3, 1, 2, 0);

        canvas.restore();
        setPaintOptions(4, 3, 1, 2);
        CollageDrawingUtils.setColorAndSaveRestore("#000000", fillPaint, canvas);
        setPaintOptions(4, 3, 1, 2, 0);
        canvas.save();
        canvas.restore();
        setPaintOptions(4, 3, 1, 2, 0);
        canvas.save();
        canvas.restore();
        setPaintOptions(4, 3, 1, 2, 0);
        canvas.save();
        canvas.restore();
        setPaintOptions(4, 3, 1, 2, 0);
        canvas.save();
        canvas.restore();
        setPaintOptions(4, 3, 1, 2, 0);
        canvas.save();
        canvas.restore();
        setPaintOptions(4, 3, 1, 2, 0);
        canvas.save();
        canvas.restore();
        setPaintOptions(4, 3, 1, 2, 0);
        canvas.save();
        canvas.restore();
        setPaintOptions(4, 3, 1, 2, 0);
        canvas.save();
        canvas.restore();
        setPaintOptions(4, 3, 1, 2, 0);
        canvas.save();
        canvas.restore();
        setPaintOptions(4, 3, 1, 2, 0);
        canvas.save();
        canvas.restore();
        setPaintOptions(4, 3, 1, 2, 0);
        canvas.save();
        canvas.restore();
        setPaintOptions(4, 3, 1, 2, 0);
        canvas.save();
        canvas.restore();
        setPaintOptions(4, 3, 1, 2, 0);
        canvas.save();
        canvas.restore();
        setPaintOptions(4, 3, 1, 2, 0);
        canvas.save();
        canvas.restore();
        setPaintOptions(4, 3, 1, 2, 0);
        canvas.restore();
        // Leaves the shared paints in their plain reset state for the next user of this class.
        setPaintOptions();
        canvas.restore();

    }
    @Override
    public void drawOutline(Canvas canvas, float w, float h, float bdx, float bdy, boolean alphaReverse) {
        // The flag stays true only while this call runs, so a later plain draw fills normally
        // again.
        outlining = true;
        draw(canvas, w, h, bdx, bdy, alphaReverse);
        outlining = false;
    }
}
