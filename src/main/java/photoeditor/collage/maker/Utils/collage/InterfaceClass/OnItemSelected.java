package photoeditor.collage.maker.Utils.collage.InterfaceClass;

/**
 * Declares no methods; an implementer takes on nothing but the type.
 */
public interface OnItemSelected {
}
