package photoeditor.collage.maker.Editor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SeekBarClass extends SeekBar {
    /**
     * This field has no initializer, so a thumb passed to setThumb from the SeekBar constructor
     * stays set. An initializer would run afterward and clear it.
     */
    public Drawable thumb;

    public SeekBarClass(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the drawable used to represent the scroll position.
     * 
     * @return the thumb Drawable, if any.
     */
    public Drawable getSeekBarThumb() {
        return thumb;
    }

    /**
     * Define the drawable used to draw the new thumb.
     * 
     * @param thumb
     *            Drawable used for the thumb.
     */
    @Override
    public void setThumb(Drawable thumb) {
        super.setThumb(thumb);
        this.thumb = thumb;
    }
}
