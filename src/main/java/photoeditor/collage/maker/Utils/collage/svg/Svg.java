package photoeditor.collage.maker.Utils.collage.svg;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;

/**
 * A vector mask shape drawn to fit a w x h frame. With alphaReverse the shape is drawn through
 * xfermode, which clears the shape out of what is already drawn, so the frame keeps the rest.
 * drawOutline draws only the outline, in outlineColor and outlineWidth.
 */
public abstract class Svg {
    public Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    public boolean outlining;
    public int outlineColor;
    public float outlineWidth;

    public abstract void draw(Canvas canvas, float w, float h, float bdx, float bdy, boolean alphaReverse);

    public abstract void drawOutline(Canvas canvas, float w, float h, float bdx, float bdy, boolean alphaReverse);
}
