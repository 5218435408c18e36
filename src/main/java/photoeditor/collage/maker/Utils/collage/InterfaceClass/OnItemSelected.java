package photoeditor.collage.maker.Utils.collage.InterfaceClass;

/**
 * Told which colour was picked in the colour dialog.
 */
public interface OnItemSelected {
    void onItemClicked(int color);
}
