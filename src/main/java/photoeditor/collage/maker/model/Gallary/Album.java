/*
 * Plain data holder for a gallery album: image ids and items, selection indices, name and creation
 * time, with no behavior.
 */
package photoeditor.collage.maker.model.Gallary;

import java.util.ArrayList;
import java.util.List;

public class Album {
    public List<Long> imageIds = new ArrayList<>();

    public int selectedIndex;
    public long createdTime;
    public List<Integer> indices = new ArrayList<>();
    public List<GalleryImageItem> images;
    public String name;

}
