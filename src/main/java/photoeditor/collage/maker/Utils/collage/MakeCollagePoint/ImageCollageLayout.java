/*
 * Holds one collage layout: its list of polygons, mask pairs, a selected flag, the selected
 * polygon's index and an enabled flag.
 */
package photoeditor.collage.maker.Utils.collage.MakeCollagePoint;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class ImageCollageLayout {
    public List<PointF[]> polygons;
    public List<MaskPairSvg> maskPairs = new ArrayList<>();
    public boolean  selected=false;
    // index into polygons, -1 when none is selected
    public int selectedIndex=-1;
    public boolean enabled=true;
    public ImageCollageLayout(List<PointF[]> polygons) {
        this.polygons = polygons;
    }

    /**
     * Indices outside the polygon list, negatives included, are ignored, so selectedIndex keeps
     * its previous value.
     */
    public void setSelectedIndex(int selectIndex){
        if(selectIndex>=0&&selectIndex<polygons.size())
            selectedIndex=selectIndex;
    }
}
