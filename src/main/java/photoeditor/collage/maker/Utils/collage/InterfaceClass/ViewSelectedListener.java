/*
 * Declares no methods, so implementing it adds no callbacks to a class.
 */
package photoeditor.collage.maker.Utils.collage.InterfaceClass;

public interface ViewSelectedListener {
}
