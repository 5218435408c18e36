package photoeditor.collage.maker.Utils.collage.GlobalClass;

/**
 * Shared state of the collage editor: the view's scale, zoom and border, and the editing mode.
 */
public class Constant {
    public static float scaleX = 1.0f;
    public static float scaleY = 1.0f;
    public static float zoom = 1.0f;
    public static int borderSize = 10;
    public static int mode;
    public static int count;
    public static int counter;
    public static int value;
    public static int inAnimation;
}
