package photoeditor.collage.maker.Utils.collage.InterfaceClass;

/**
 * Declares no methods, so implementing it adds no required behaviour.
 */
public interface SingleTap {
}
