/*
 * Empty interface with no methods for implementers to provide.
 */
package photoeditor.collage.maker.model.collage;

public interface RemoveTextListener {
}
