package photoeditor.collage.maker.Utils.collage.InterfaceClass;

import photoeditor.collage.maker.Utils.collage.sticker.TextData;

/**
 * Told when a text on the canvas is tapped, with that text's data.
 */
public interface SingleTap {
    void onSingleTap(TextData textData);
}
