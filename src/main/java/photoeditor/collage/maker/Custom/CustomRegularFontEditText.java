package photoeditor.collage.maker.Custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text field of the text editor (layout_textsticker's text_lib_edittext).
 */
public class CustomRegularFontEditText extends EditText {
    public CustomRegularFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
