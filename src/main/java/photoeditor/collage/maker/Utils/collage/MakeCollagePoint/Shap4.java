/*
 * Builds a fixed set of four-cell collage frames for this.layouts in its constructor, sized to w
 * by h. Each cell is a polygon whose vertices are fractions of w and h, so the same frames scale
 * to any size. The constructor fills one List<PointF[]> with four polygons and hands it, with
 * this.layouts, to a CollageDrawingUtils helper. It then writes the next frame into the list that
 * helper returns, so each block depends on the call just before it. Some frames are first wrapped
 * in an ImageCollageLayout whose enabled, selected and maskPairs fields are set before it is
 * passed on, and the last frame is added to layouts directly.
 */
package photoeditor.collage.maker.Utils.collage.MakeCollagePoint;

import android.graphics.PointF;

import app.collage.util.CollageDrawingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields or methods of its own beside the constructor; all it produces is reached
 * through the inherited layouts field, which the constructor reassigns.
 */
public class Shap4 extends ImageCollageShap {

    /**
     * Runs as one straight pass with no branches or loops, so the number and order of frames never
     * change. It fills 37 point lists, each with exactly four polygons. w scales every x and h
     * every y after a float cast, and nothing checks them, so w or h of 0 flattens every polygon
     * to a segment or a point, and negative values mirror the shapes.
     */
    public Shap4(int w, int h) {
        // Replaces the inherited list rather than appending to it, so anything the superclass
        // constructor left in layouts is no longer reachable through this field.
        this.layouts = new ArrayList();
        new ArrayList<>();
        List<PointF[]> pointArrayList372 = new ArrayList<>();
        // Each PointF array is one cell, its vertices listed around its outline. For w = 1000 and
        // h = 800 this cell is (0,400), (500,400), (500,0), (0,0), the quadrant where both
        // coordinates are below half. The next three lines give the other quadrants, so this first
        // frame is an even 2 by 2 grid whose cells share edges at x = w/2 and y = h/2.
        pointArrayList372.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.5f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 0.5f, ((float) h) * 0.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f)});
        pointArrayList372.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 0.0f, ((float) h) * 0.5f)});
        pointArrayList372.add(new PointF[]{new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.0f)});
        pointArrayList372.add(new PointF[]{new PointF(((float) w) * 0.5f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f)});
        // The fill-then-hand-over pattern used throughout: all four polygons must already be in
        // the list when it is passed with this.layouts. From here on the constructor writes only
        // into the list this call returns, so swapping the order would hand over a partial frame.
        List<PointF[]> pointArrayList38 = CollageDrawingUtils.addLayoutAndReset(pointArrayList372,this.layouts);
        // Overlapping rectangles rather than a tiling grid. With w = 1000 this cell spans x 0 to
        // 579 while the third cell starts at x 478, so the two share a strip 101 units wide.
        // Vertically the first two cells overlap between 0.493h and 0.567h, about 59 units for h =
        // 800.
        pointArrayList38.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.567f), new PointF(((float) w) * 0.579f, ((float) h) * 0.567f), new PointF(((float) w) * 0.579f, ((float) h) * 0.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f)});
        pointArrayList38.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.647f, ((float) h) * 1.0f), new PointF(((float) w) * 0.647f, ((float) h) * 0.493f), new PointF(((float) w) * 0.0f, ((float) h) * 0.493f)});
        // The third cell ends at 0.528h and the fourth begins at 0.426h, so they overlap by 0.102h
        // on the right side. Their left edges also differ (0.478w against 0.443w), so no two cells
        // share a common split line.
        pointArrayList38.add(new PointF[]{new PointF(((float) w) * 0.478f, ((float) h) * 0.528f), new PointF(((float) w) * 1.0f, ((float) h) * 0.528f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.478f, ((float) h) * 0.0f)});
        pointArrayList38.add(new PointF[]{new PointF(((float) w) * 0.443f, ((float) h) * 1.0f), new PointF(((float) w) * 0.443f, ((float) h) * 0.426f), new PointF(((float) w) * 1.0f, ((float) h) * 0.426f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f)});
        // Wrapping the list in ImageCollageLayout lets this frame carry the enabled flag and the
        // mask pairs set next. Frames passed straight to addLayoutAndReset get no such settings
        // anywhere in this constructor.
        ImageCollageLayout layoutMas = new ImageCollageLayout(pointArrayList38);
        // Every ImageCollageLayout built here before the final one gets enabled = false before it
        // is handed on. The final one keeps whatever ImageCollageLayout sets by default.
        layoutMas.enabled = false;
        // Each wrapped frame that takes masks gets four addMaskPair calls whose first arguments
        // run 0 to 3, the same range as the indexes of its four polygons. The second values, 90 to
        // 93 here, are literals whose use lies in CollageDrawingUtils and in whatever reads
        // maskPairs.
        CollageDrawingUtils.addMaskPair(0, 90, layoutMas.maskPairs);
        CollageDrawingUtils.addMaskPair(1, 91, layoutMas.maskPairs);
        CollageDrawingUtils.addMaskPair(2, 92, layoutMas.maskPairs);
        CollageDrawingUtils.addMaskPair(3, 93, layoutMas.maskPairs);
        // addLayoutToList takes the wrapped layout instead of a raw point list. As with
        // addLayoutAndReset, the list it returns is where the next frame's polygons go. layoutMas
        // must be fully configured before this call, because no line here touches that object
        // again.
        List<PointF[]> pointArrayList39 = CollageDrawingUtils.addLayoutToList(this.layouts,layoutMas);
        // Same 2 by 2 grid as the first list, point for point. This frame differs only in being
        // wrapped with enabled = false and in its own mask values, 86 to 89.
        pointArrayList39.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.5f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 0.5f, ((float) h) * 0.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f)});
        pointArrayList39.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 0.0f, ((float) h) * 0.5f)});
        pointArrayList39.add(new PointF[]{new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.0f)});
        pointArrayList39.add(new PointF[]{new PointF(((float) w) * 0.5f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f)});
        ImageCollageLayout layoutMas2 = new ImageCollageLayout(pointArrayList39);
        layoutMas2.enabled = false;
        CollageDrawingUtils.addMaskPair(0, 86, layoutMas2.maskPairs);
        CollageDrawingUtils.addMaskPair(1, 87, layoutMas2.maskPairs);
        CollageDrawingUtils.addMaskPair(2, 88, layoutMas2.maskPairs);
        CollageDrawingUtils.addMaskPair(3, 89, layoutMas2.maskPairs);
        List<PointF[]> pointArrayList40 = CollageDrawingUtils.addLayoutToList(this.layouts,layoutMas2);
        // Four squares of side 0.575, one anchored in each corner, overlapping through the middle.
        // For w = h = 1000 the first spans 0 to 575 on both axes and the third starts at x = 425.
        // Neighbours therefore overlap by 150, and all four cover the centre square from 425 to
        // 575.
        pointArrayList40.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.575f), new PointF(((float) w) * 0.575f, ((float) h) * 0.575f), new PointF(((float) w) * 0.575f, ((float) h) * 0.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f)});
        pointArrayList40.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.575f, ((float) h) * 1.0f), new PointF(((float) w) * 0.575f, ((float) h) * 0.425f), new PointF(((float) w) * 0.0f, ((float) h) * 0.425f)});
        pointArrayList40.add(new PointF[]{new PointF(((float) w) * 0.425f, ((float) h) * 0.575f), new PointF(((float) w) * 1.0f, ((float) h) * 0.575f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.425f, ((float) h) * 0.0f)});
        pointArrayList40.add(new PointF[]{new PointF(((float) w) * 0.425f, ((float) h) * 1.0f), new PointF(((float) w) * 0.425f, ((float) h) * 0.425f), new PointF(((float) w) * 1.0f, ((float) h) * 0.425f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f)});
        ImageCollageLayout layoutMas3 = new ImageCollageLayout(pointArrayList40);
        layoutMas3.enabled = false;
        // Here the two arguments do not rise together (0 with 74, 1 with 72, 2 with 73, 3 with
        // 71), unlike the frames above. Keep this exact pairing when editing.
        CollageDrawingUtils.addMaskPair(0, 74, layoutMas3.maskPairs);
        CollageDrawingUtils.addMaskPair(1, 72, layoutMas3.maskPairs);
        CollageDrawingUtils.addMaskPair(2, 73, layoutMas3.maskPairs);
        CollageDrawingUtils.addMaskPair(3, 71, layoutMas3.maskPairs);
        List<PointF[]> pointArrayList41 = CollageDrawingUtils.addLayoutToList(this.layouts,layoutMas3);
        // Six-vertex cells forming a pinwheel around (0.5w, 0.5h), with each inner vertex shared
        // by two neighbouring cells. For example, (0.4w, 0.26h) belongs to this cell and the next,
        // and (0.26w, 0.6h) to this cell and the fourth. With w = h = 1000 this outline passes
        // through (400,260), (500,500) and (260,600).
        pointArrayList41.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.0f), new PointF(((float) w) * 0.4f, ((float) h) * 0.26f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 0.26f, ((float) h) * 0.6f), new PointF(((float) w) * 0.0f, ((float) h) * 0.5f)});
        pointArrayList41.add(new PointF[]{new PointF(((float) w) * 0.5f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.5f), new PointF(((float) w) * 0.74f, ((float) h) * 0.4f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 0.4f, ((float) h) * 0.26f)});
        // The remaining shared vertices are (0.74w, 0.4h), used by the second and third cells, and
        // (0.6w, 0.74h), used by the third and fourth. Moving one means editing it in both arrays
        // so the cells still meet without gaps.
        pointArrayList41.add(new PointF[]{new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 0.74f, ((float) h) * 0.4f), new PointF(((float) w) * 1.0f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5f, ((float) h) * 1.0f), new PointF(((float) w) * 0.6f, ((float) h) * 0.74f)});
        pointArrayList41.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.5f), new PointF(((float) w) * 0.26f, ((float) h) * 0.6f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 0.6f, ((float) h) * 0.74f), new PointF(((float) w) * 0.5f, ((float) h) * 1.0f), new PointF(((float) w) * 0.0f, ((float) h) * 1.0f)});
        ImageCollageLayout layoutMas4 = new ImageCollageLayout(pointArrayList41);
        layoutMas4.enabled = false;
        // The only layout in this constructor set to selected = true. It also gets no mask pairs,
        // unlike the wrapped frames just before and after it.
        layoutMas4.selected = true;
        List<PointF[]> pointArrayList42 = CollageDrawingUtils.addLayoutToList(this.layouts,layoutMas4);
        // Two corner rectangles and two pentagons. This rectangle covers x 0 to 0.415w and y
        // 0.625h to h. The next one mirrors it through the centre at x 0.585w to w and y 0 to
        // 0.375h, since 0.415 + 0.585 = 1 and 0.625 + 0.375 = 1.
        pointArrayList42.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.625f), new PointF(((float) w) * 0.415f, ((float) h) * 0.625f), new PointF(((float) w) * 0.415f, ((float) h) * 1.0f)});
        pointArrayList42.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.585f, ((float) h) * 0.0f), new PointF(((float) w) * 0.585f, ((float) h) * 0.375f), new PointF(((float) w) * 1.0f, ((float) h) * 0.375f)});
        // A five-vertex cell whose one slanted edge runs from (0.425w, 0.575h) to (0.575w,
        // 0.425h). The fourth cell uses the same two points in reverse order, so both pentagons
        // meet on that edge.
        pointArrayList42.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.575f), new PointF(((float) w) * 0.425f, ((float) h) * 0.575f), new PointF(((float) w) * 0.575f, ((float) h) * 0.425f), new PointF(((float) w) * 0.575f, ((float) h) * 0.0f)});
        pointArrayList42.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 0.425f), new PointF(((float) w) * 0.575f, ((float) h) * 0.425f), new PointF(((float) w) * 0.425f, ((float) h) * 0.575f), new PointF(((float) w) * 0.425f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f)});
        ImageCollageLayout layoutMas5 = new ImageCollageLayout(pointArrayList42);
        layoutMas5.enabled = false;
        // Unlike the earlier masked frames, the second values repeat here (0, 0, 1, 1), so each
        // value is shared by two pairs.
        CollageDrawingUtils.addMaskPair(0, 0, layoutMas5.maskPairs);
        CollageDrawingUtils.addMaskPair(1, 0, layoutMas5.maskPairs);
        CollageDrawingUtils.addMaskPair(2, 1, layoutMas5.maskPairs);
        CollageDrawingUtils.addMaskPair(3, 1, layoutMas5.maskPairs);
        List<PointF[]> pointArrayList43 = CollageDrawingUtils.addLayoutToList(this.layouts,layoutMas5);
        // Corner rectangles 0.375w by 0.35h, at low x with low y and at high x with high y. The
        // pentagons below cut across the middle along (0.4w, 0.45h) to (0.6w, 0.6h) and (0.6w,
        // 0.55h) to (0.4w, 0.4h).
        pointArrayList43.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.35f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.375f, ((float) h) * 0.0f), new PointF(((float) w) * 0.375f, ((float) h) * 0.35f)});
        pointArrayList43.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.625f, ((float) h) * 1.0f), new PointF(((float) w) * 0.625f, ((float) h) * 0.65f), new PointF(((float) w) * 1.0f, ((float) h) * 0.65f)});
        pointArrayList43.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.45f), new PointF(((float) w) * 0.4f, ((float) h) * 0.45f), new PointF(((float) w) * 0.6f, ((float) h) * 0.6f), new PointF(((float) w) * 0.6f, ((float) h) * 1.0f)});
        pointArrayList43.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.55f), new PointF(((float) w) * 0.6f, ((float) h) * 0.55f), new PointF(((float) w) * 0.4f, ((float) h) * 0.4f), new PointF(((float) w) * 0.4f, ((float) h) * 0.0f)});
        ImageCollageLayout layoutMas6 = new ImageCollageLayout(pointArrayList43);
        layoutMas6.enabled = false;
        // Every index gets the same second value, 0, unlike the mixed values of the frame before.
        CollageDrawingUtils.addMaskPair(0, 0, layoutMas6.maskPairs);
        CollageDrawingUtils.addMaskPair(1, 0, layoutMas6.maskPairs);
        CollageDrawingUtils.addMaskPair(2, 0, layoutMas6.maskPairs);
        CollageDrawingUtils.addMaskPair(3, 0, layoutMas6.maskPairs);
        List<PointF[]> pointArrayList44 = CollageDrawingUtils.addLayoutToList(this.layouts,layoutMas6);
        // Corner rectangles 0.375w by 0.325h, placed at low x with high y and at high x with low
        // y. This is the reverse pairing of the previous frame's corners.
        pointArrayList44.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.675f), new PointF(((float) w) * 0.375f, ((float) h) * 0.675f), new PointF(((float) w) * 0.375f, ((float) h) * 1.0f)});
        pointArrayList44.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.625f, ((float) h) * 0.0f), new PointF(((float) w) * 0.625f, ((float) h) * 0.325f), new PointF(((float) w) * 1.0f, ((float) h) * 0.325f)});
        // This pentagon's flat lower edge sits at 0.541h and the fourth cell's upper edge at
        // 0.459h. Since 0.541 + 0.459 = 1, the two are point-symmetric through the centre. The
        // slanted edges match the same way: (0.375w, 0.541h) maps to (0.625w, 0.459h), and
        // (0.625w, 0.375h) maps to (0.375w, 0.625h).
        pointArrayList44.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.541f), new PointF(((float) w) * 0.375f, ((float) h) * 0.541f), new PointF(((float) w) * 0.625f, ((float) h) * 0.375f), new PointF(((float) w) * 0.625f, ((float) h) * 0.0f)});
        pointArrayList44.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 0.459f), new PointF(((float) w) * 0.625f, ((float) h) * 0.459f), new PointF(((float) w) * 0.375f, ((float) h) * 0.625f), new PointF(((float) w) * 0.375f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f)});
        ImageCollageLayout layoutMas7 = new ImageCollageLayout(pointArrayList44);
        layoutMas7.enabled = false;
        // All four pairs use the value 9. The frame later built from pointArrayList48 uses 9 for
        // every index too, but on the plain 2 by 2 grid.
        CollageDrawingUtils.addMaskPair(0, 9, layoutMas7.maskPairs);
        CollageDrawingUtils.addMaskPair(1, 9, layoutMas7.maskPairs);
        CollageDrawingUtils.addMaskPair(2, 9, layoutMas7.maskPairs);
        CollageDrawingUtils.addMaskPair(3, 9, layoutMas7.maskPairs);
        List<PointF[]> pointArrayList45 = CollageDrawingUtils.addLayoutToList(this.layouts,layoutMas7);
        // Coordinates copied exactly from pointArrayList43. This frame differs from that one only
        // by giving every index the value 1 instead of 0.
        pointArrayList45.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.35f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.375f, ((float) h) * 0.0f), new PointF(((float) w) * 0.375f, ((float) h) * 0.35f)});
        pointArrayList45.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.625f, ((float) h) * 1.0f), new PointF(((float) w) * 0.625f, ((float) h) * 0.65f), new PointF(((float) w) * 1.0f, ((float) h) * 0.65f)});
        pointArrayList45.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.45f), new PointF(((float) w) * 0.4f, ((float) h) * 0.45f), new PointF(((float) w) * 0.6f, ((float) h) * 0.6f), new PointF(((float) w) * 0.6f, ((float) h) * 1.0f)});
        pointArrayList45.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.55f), new PointF(((float) w) * 0.6f, ((float) h) * 0.55f), new PointF(((float) w) * 0.4f, ((float) h) * 0.4f), new PointF(((float) w) * 0.4f, ((float) h) * 0.0f)});
        ImageCollageLayout layoutMas8 = new ImageCollageLayout(pointArrayList45);
        layoutMas8.enabled = false;
        CollageDrawingUtils.addMaskPair(0, 1, layoutMas8.maskPairs);
        CollageDrawingUtils.addMaskPair(1, 1, layoutMas8.maskPairs);
        CollageDrawingUtils.addMaskPair(2, 1, layoutMas8.maskPairs);
        CollageDrawingUtils.addMaskPair(3, 1, layoutMas8.maskPairs);
        List<PointF[]> pointArrayList46 = CollageDrawingUtils.addLayoutToList(this.layouts,layoutMas8);
        // Three frames in a row (pointArrayList46, 47 and 48) repeat the 2 by 2 grid of the first
        // list. They differ only in the single value given to all four indexes: 0, then 1, then 9.
        pointArrayList46.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.5f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 0.5f, ((float) h) * 0.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f)});
        pointArrayList46.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 0.0f, ((float) h) * 0.5f)});
        pointArrayList46.add(new PointF[]{new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.0f)});
        pointArrayList46.add(new PointF[]{new PointF(((float) w) * 0.5f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f)});
        ImageCollageLayout layoutMas9 = new ImageCollageLayout(pointArrayList46);
        layoutMas9.enabled = false;
        // Same shape of call as the frame built from pointArrayList43: every index paired with 0.
        CollageDrawingUtils.addMaskPair(0, 0, layoutMas9.maskPairs);
        CollageDrawingUtils.addMaskPair(1, 0, layoutMas9.maskPairs);
        CollageDrawingUtils.addMaskPair(2, 0, layoutMas9.maskPairs);
        CollageDrawingUtils.addMaskPair(3, 0, layoutMas9.maskPairs);
        List<PointF[]> pointArrayList47 = CollageDrawingUtils.addLayoutToList(this.layouts,layoutMas9);
        pointArrayList47.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.5f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 0.5f, ((float) h) * 0.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f)});
        pointArrayList47.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 0.0f, ((float) h) * 0.5f)});
        pointArrayList47.add(new PointF[]{new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.0f)});
        pointArrayList47.add(new PointF[]{new PointF(((float) w) * 0.5f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f)});
        ImageCollageLayout layoutMas10 = new ImageCollageLayout(pointArrayList47);
        layoutMas10.enabled = false;
        // Same grid as the frame before, with every index paired with 1 instead of 0.
        CollageDrawingUtils.addMaskPair(0, 1, layoutMas10.maskPairs);
        CollageDrawingUtils.addMaskPair(1, 1, layoutMas10.maskPairs);
        CollageDrawingUtils.addMaskPair(2, 1, layoutMas10.maskPairs);
        CollageDrawingUtils.addMaskPair(3, 1, layoutMas10.maskPairs);
        List<PointF[]> pointArrayList48 = CollageDrawingUtils.addLayoutToList(this.layouts,layoutMas10);
        pointArrayList48.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.5f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 0.5f, ((float) h) * 0.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f)});
        pointArrayList48.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 0.0f, ((float) h) * 0.5f)});
        pointArrayList48.add(new PointF[]{new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.0f)});
        pointArrayList48.add(new PointF[]{new PointF(((float) w) * 0.5f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f)});
        ImageCollageLayout layoutMas11 = new ImageCollageLayout(pointArrayList48);
        layoutMas11.enabled = false;
        // Same grid again, with every index paired with 9. This is the last wrapped frame that
        // gets mask pairs; the wrapped frames after it get none.
        CollageDrawingUtils.addMaskPair(0, 9, layoutMas11.maskPairs);
        CollageDrawingUtils.addMaskPair(1, 9, layoutMas11.maskPairs);
        CollageDrawingUtils.addMaskPair(2, 9, layoutMas11.maskPairs);
        CollageDrawingUtils.addMaskPair(3, 9, layoutMas11.maskPairs);
        List<PointF[]> pointArrayList49 = CollageDrawingUtils.addLayoutToList(this.layouts,layoutMas11);
        // Four vertical strips of equal width w/4, each running the full height. For w = 1000 the
        // cuts fall at x = 250, 500 and 750.
        pointArrayList49.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.25f, ((float) h) * 1.0f), new PointF(((float) w) * 0.25f, ((float) h) * 0.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f)});
        pointArrayList49.add(new PointF[]{new PointF(((float) w) * 0.25f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.0f), new PointF(((float) w) * 0.25f, ((float) h) * 0.0f)});
        pointArrayList49.add(new PointF[]{new PointF(((float) w) * 0.5f, ((float) h) * 1.0f), new PointF(((float) w) * 0.75f, ((float) h) * 1.0f), new PointF(((float) w) * 0.75f, ((float) h) * 0.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.0f)});
        pointArrayList49.add(new PointF[]{new PointF(((float) w) * 0.75f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.75f, ((float) h) * 0.0f)});
        // Unlike the frames since the first one, this list is handed over raw, so it gets no
        // enabled flag or mask pairs here. Several frames below go the same way.
        List<PointF[]> pointArrayList50 = CollageDrawingUtils.addLayoutAndReset(pointArrayList49,this.layouts);
        // The first point writes 0.0f directly instead of w * 0.0f, which gives the same x. The
        // cells form a pinwheel around (0.5w, 0.5h). Each edge from the centre ends a third of the
        // way along a side: at (0, h/3), (w/3, h), (w, 2h/3) and (2w/3, 0).
        pointArrayList50.add(new PointF[]{new PointF(0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.3333333f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 0.3333333f, ((float) h) * 1.0f)});
        pointArrayList50.add(new PointF[]{new PointF(((float) w) * 0.3333333f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.6666667f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f)});
        pointArrayList50.add(new PointF[]{new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 0.6666667f, ((float) h) * 0.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.3333333f)});
        pointArrayList50.add(new PointF[]{new PointF(((float) w) * 0.6666667f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.66667f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f)});
        List<PointF[]> pointArrayList51 = CollageDrawingUtils.addLayoutAndReset(pointArrayList50,this.layouts);
        // All four inner vertices lie on one slanted line from (w/3, 0) to (2w/3, h), where x =
        // w/3 + (w/3)(y/h). That line splits the frame in two, and each half is cut again. The cut
        // on this side runs from (0, 2h/3) to (0.5111w, 0.5333h). The other side's cut runs from
        // (w, h/3) to (0.4889w, 0.4667h), its mirror through the centre. For w = h = 900 these
        // inner points sit near (460, 480) and (440, 420).
        pointArrayList51.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.6666667f), new PointF(((float) w) * 0.51110834f, ((float) h) * 0.53333336f), new PointF(((float) w) * 0.6666667f, ((float) h) * 1.0f)});
        pointArrayList51.add(new PointF[]{new PointF(((float) w) * 0.51110834f, ((float) h) * 0.53333336f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.6666667f)});
        pointArrayList51.add(new PointF[]{new PointF(((float) w) * 0.6666667f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.33333334f), new PointF(((float) w) * 0.4888892f, ((float) h) * 0.46666667f)});
        pointArrayList51.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.0f), new PointF(((float) w) * 0.4888892f, ((float) h) * 0.46666667f), new PointF(((float) w) * 1.0f, ((float) h) * 0.33333334f)});
        ImageCollageLayout layoutMas12 = new ImageCollageLayout(pointArrayList51);
        layoutMas12.enabled = false;
        List<PointF[]> pointArrayList52 = CollageDrawingUtils.addLayoutToList(this.layouts,layoutMas12);
        // The first cell lies left of the same slanted line from (w/3, 0) to (2w/3, h). The other
        // three cells split the right side with level cuts at 2h/3 and h/3. Those cuts meet the
        // line at 0.5556w and 0.4444w, since 1/3 + (2/3)/3 ≈ 0.5556 and 1/3 + (1/3)/3 ≈ 0.4444.
        pointArrayList52.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.0f), new PointF(((float) w) * 0.6666667f, ((float) h) * 1.0f)});
        pointArrayList52.add(new PointF[]{new PointF(((float) w) * 0.6666667f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.6666667f), new PointF(((float) w) * 0.5555558f, ((float) h) * 0.6666667f)});
        pointArrayList52.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 0.6666667f), new PointF(((float) w) * 1.0f, ((float) h) * 0.33333334f), new PointF(((float) w) * 0.44444168f, ((float) h) * 0.33333334f), new PointF(((float) w) * 0.5555558f, ((float) h) * 0.6666667f)});
        pointArrayList52.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.0f), new PointF(((float) w) * 0.44444168f, ((float) h) * 0.33333334f), new PointF(((float) w) * 1.0f, ((float) h) * 0.33333334f)});
        List<PointF[]> pointArrayList53 = CollageDrawingUtils.addLayoutAndReset(pointArrayList52,this.layouts);
        // Corner squares of side 0.375, at low x with high y and at high x with low y. The two
        // pentagons fill the rest and meet on the slanted edge (0.375w, 0.625h) to (0.625w,
        // 0.375h). Every cell edge lands on another cell's edge. For w = h = 800 the squares are
        // 300 units on a side and the slanted edge runs from (300,500) to (500,300).
        pointArrayList53.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.625f), new PointF(((float) w) * 0.375f, ((float) h) * 0.625f), new PointF(((float) w) * 0.375f, ((float) h) * 1.0f)});
        pointArrayList53.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.625f, ((float) h) * 0.0f), new PointF(((float) w) * 0.625f, ((float) h) * 0.375f), new PointF(((float) w) * 1.0f, ((float) h) * 0.375f)});
        pointArrayList53.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.625f), new PointF(((float) w) * 0.375f, ((float) h) * 0.625f), new PointF(((float) w) * 0.625f, ((float) h) * 0.375f), new PointF(((float) w) * 0.625f, ((float) h) * 0.0f)});
        pointArrayList53.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 0.375f), new PointF(((float) w) * 0.625f, ((float) h) * 0.375f), new PointF(((float) w) * 0.375f, ((float) h) * 0.625f), new PointF(((float) w) * 0.375f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f)});
        ImageCollageLayout layoutMas13 = new ImageCollageLayout(pointArrayList53);
        layoutMas13.enabled = false;
        List<PointF[]> pointArrayList54 = CollageDrawingUtils.addLayoutToList(this.layouts,layoutMas13);
        // Mirror of the previous frame. The squares move to the low-low and high-high corners, and
        // the pentagons meet on (0.375w, 0.375h) to (0.625w, 0.625h).
        pointArrayList54.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.375f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.375f, ((float) h) * 0.0f), new PointF(((float) w) * 0.375f, ((float) h) * 0.375f)});
        pointArrayList54.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.625f, ((float) h) * 1.0f), new PointF(((float) w) * 0.625f, ((float) h) * 0.625f), new PointF(((float) w) * 1.0f, ((float) h) * 0.625f)});
        pointArrayList54.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.375f), new PointF(((float) w) * 0.375f, ((float) h) * 0.375f), new PointF(((float) w) * 0.625f, ((float) h) * 0.625f), new PointF(((float) w) * 0.625f, ((float) h) * 1.0f)});
        pointArrayList54.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.625f), new PointF(((float) w) * 0.625f, ((float) h) * 0.625f), new PointF(((float) w) * 0.375f, ((float) h) * 0.375f), new PointF(((float) w) * 0.375f, ((float) h) * 0.0f)});
        ImageCollageLayout layoutMas14 = new ImageCollageLayout(pointArrayList54);
        layoutMas14.enabled = false;
        List<PointF[]> pointArrayList55 = CollageDrawingUtils.addLayoutToList(this.layouts,layoutMas14);
        // Two columns split at w/2, each cut once: the left at h/3 and the right at 2h/3. For h =
        // 900 the cuts fall at 300 and 600, so the two columns' cells are 300 and 600 tall in
        // opposite order.
        pointArrayList55.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.33333334f), new PointF(((float) w) * 0.5f, ((float) h) * 0.33333334f), new PointF(((float) w) * 0.5f, ((float) h) * 0.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f)});
        pointArrayList55.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.33333334f), new PointF(((float) w) * 0.0f, ((float) h) * 0.33333334f)});
        pointArrayList55.add(new PointF[]{new PointF(((float) w) * 0.5f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.6666667f), new PointF(((float) w) * 0.5f, ((float) h) * 0.6666667f)});
        pointArrayList55.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 0.6666667f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.6666667f)});
        List<PointF[]> pointArrayList56 = CollageDrawingUtils.addLayoutAndReset(pointArrayList55,this.layouts);
        // A row boundary at 0.4583h. The part from 0.4583h to h is split at 0.5417w, and the part
        // from 0 to 0.4583h at 0.4167w. For w = h = 1200 this gives a row boundary at 550 and
        // column cuts at 650 and 500.
        pointArrayList56.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5416667f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5416667f, ((float) h) * 0.45833334f), new PointF(((float) w) * 0.0f, ((float) h) * 0.45833334f)});
        pointArrayList56.add(new PointF[]{new PointF(((float) w) * 0.5416667f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.45833334f), new PointF(((float) w) * 0.5416667f, ((float) h) * 0.45833334f)});
        pointArrayList56.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.45833334f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.41666666f, ((float) h) * 0.0f), new PointF(((float) w) * 0.41666666f, ((float) h) * 0.45833334f)});
        pointArrayList56.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 0.45833334f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.41666666f, ((float) h) * 0.0f), new PointF(((float) w) * 0.41666666f, ((float) h) * 0.45833334f)});
        List<PointF[]> pointArrayList57 = CollageDrawingUtils.addLayoutAndReset(pointArrayList56,this.layouts);
        // One full-width cell from 0 to 0.5833h, above three equal cells of width w/3 that fill
        // the remaining 0.4167h. For w = 900 and h = 1200 the wide cell is 700 tall and each small
        // one is 300 by 500.
        pointArrayList57.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.5833333f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.5833333f)});
        pointArrayList57.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.5833333f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.5833333f), new PointF(((float) w) * 0.33333334f, ((float) h) * 1.0f)});
        pointArrayList57.add(new PointF[]{new PointF(((float) w) * 0.33333334f, ((float) h) * 1.0f), new PointF(((float) w) * 0.6666667f, ((float) h) * 1.0f), new PointF(((float) w) * 0.6666667f, ((float) h) * 0.5833333f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.5833333f)});
        pointArrayList57.add(new PointF[]{new PointF(((float) w) * 0.6666667f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.5833333f), new PointF(((float) w) * 0.6666667f, ((float) h) * 0.5833333f)});
        List<PointF[]> pointArrayList58 = CollageDrawingUtils.addLayoutAndReset(pointArrayList57,this.layouts);
        // Reverse of the frame before: three equal cells from 0 to 0.4167h, then one full-width
        // cell below. Since 0.41666666 + 0.5833333 ≈ 1, the heights swap exactly.
        pointArrayList58.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.41666666f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.41666666f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f)});
        pointArrayList58.add(new PointF[]{new PointF(((float) w) * 0.33333334f, ((float) h) * 0.41666666f), new PointF(((float) w) * 0.6666667f, ((float) h) * 0.41666666f), new PointF(((float) w) * 0.6666667f, ((float) h) * 0.0f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.0f)});
        pointArrayList58.add(new PointF[]{new PointF(((float) w) * 0.6666667f, ((float) h) * 0.41666666f), new PointF(((float) w) * 1.0f, ((float) h) * 0.41666666f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.6666667f, ((float) h) * 0.0f)});
        pointArrayList58.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.41666666f), new PointF(((float) w) * 1.0f, ((float) h) * 0.41666666f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f)});
        List<PointF[]> pointArrayList59 = CollageDrawingUtils.addLayoutAndReset(pointArrayList58,this.layouts);
        // A full-height column from 0 to 0.5833w beside a right column stacked into three equal
        // cells, with cuts at h/3 and 2h/3.
        pointArrayList59.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5833333f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5833333f, ((float) h) * 0.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f)});
        pointArrayList59.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 0.33333334f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.5833333f, ((float) h) * 0.0f), new PointF(((float) w) * 0.5833333f, ((float) h) * 0.33333334f)});
        pointArrayList59.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 0.33333334f), new PointF(((float) w) * 0.5833333f, ((float) h) * 0.33333334f), new PointF(((float) w) * 0.5833333f, ((float) h) * 0.6666667f), new PointF(((float) w) * 1.0f, ((float) h) * 0.6666667f)});
        pointArrayList59.add(new PointF[]{new PointF(((float) w) * 0.5833333f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.6666667f), new PointF(((float) w) * 0.5833333f, ((float) h) * 0.6666667f)});
        List<PointF[]> pointArrayList60 = CollageDrawingUtils.addLayoutAndReset(pointArrayList59,this.layouts);
        // Mirror of the frame before: a full-height column from 0.4167w to w, with the left column
        // stacked into three equal cells.
        pointArrayList60.add(new PointF[]{new PointF(((float) w) * 0.41666666f, ((float) h) * 0.0f), new PointF(((float) w) * 0.41666666f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f)});
        pointArrayList60.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.41666666f, ((float) h) * 1.0f), new PointF(((float) w) * 0.41666666f, ((float) h) * 0.6666667f), new PointF(((float) w) * 0.0f, ((float) h) * 0.6666667f)});
        pointArrayList60.add(new PointF[]{new PointF(((float) w) * 0.41666666f, ((float) h) * 0.6666667f), new PointF(((float) w) * 0.41666666f, ((float) h) * 0.33333334f), new PointF(((float) w) * 0.0f, ((float) h) * 0.33333334f), new PointF(((float) w) * 0.0f, ((float) h) * 0.6666667f)});
        pointArrayList60.add(new PointF[]{new PointF(((float) w) * 0.41666666f, ((float) h) * 0.33333334f), new PointF(((float) w) * 0.41666666f, ((float) h) * 0.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.33333334f)});
        List<PointF[]> pointArrayList61 = CollageDrawingUtils.addLayoutAndReset(pointArrayList60,this.layouts);
        // A 2 by 2 grid with uneven cuts at 2w/3 and h/3. For w = h = 900 its cells measure 600 by
        // 300, 600 by 600, 300 by 600 and 300 by 300, in the order listed.
        pointArrayList61.add(new PointF[]{new PointF(((float) w) * 0.6666667f, ((float) h) * 0.33333334f), new PointF(((float) w) * 0.6666667f, ((float) h) * 0.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.33333334f)});
        pointArrayList61.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.6666667f, ((float) h) * 1.0f), new PointF(((float) w) * 0.6666667f, ((float) h) * 0.33333334f), new PointF(((float) w) * 0.0f, ((float) h) * 0.33333334f)});
        pointArrayList61.add(new PointF[]{new PointF(((float) w) * 0.6666667f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.33333334f), new PointF(((float) w) * 0.6666667f, ((float) h) * 0.33333334f)});
        pointArrayList61.add(new PointF[]{new PointF(((float) w) * 0.6666667f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.33333334f), new PointF(((float) w) * 0.6666667f, ((float) h) * 0.33333334f)});
        List<PointF[]> pointArrayList62 = CollageDrawingUtils.addLayoutAndReset(pointArrayList61,this.layouts);
        // Another uneven 2 by 2 grid, cut at w/3 and 2h/3. It is the point-mirror of the frame
        // before, so the large cell now sits at high x and low y.
        pointArrayList62.add(new PointF[]{new PointF(((float) w) * 0.33333334f, ((float) h) * 0.6666667f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.6666667f)});
        pointArrayList62.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.33333334f, ((float) h) * 1.0f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.6666667f), new PointF(((float) w) * 0.0f, ((float) h) * 0.6666667f)});
        pointArrayList62.add(new PointF[]{new PointF(((float) w) * 0.33333334f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.6666667f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.6666667f)});
        pointArrayList62.add(new PointF[]{new PointF(((float) w) * 0.33333334f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.6666667f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.6666667f)});
        List<PointF[]> pointArrayList63 = CollageDrawingUtils.addLayoutAndReset(pointArrayList62,this.layouts);
        // A full-width band from 0 to h/3. Below it, a cell 2w/3 wide, and a right column split at
        // 2h/3 into two cells of w/3 by h/3.
        pointArrayList63.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.33333334f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.33333334f)});
        pointArrayList63.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.6666667f, ((float) h) * 1.0f), new PointF(((float) w) * 0.6666667f, ((float) h) * 0.33333334f), new PointF(((float) w) * 0.0f, ((float) h) * 0.33333334f)});
        pointArrayList63.add(new PointF[]{new PointF(((float) w) * 0.6666667f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.6666667f), new PointF(((float) w) * 0.6666667f, ((float) h) * 0.6666667f)});
        pointArrayList63.add(new PointF[]{new PointF(((float) w) * 0.6666667f, ((float) h) * 0.6666667f), new PointF(((float) w) * 0.6666667f, ((float) h) * 0.33333334f), new PointF(((float) w) * 1.0f, ((float) h) * 0.33333334f), new PointF(((float) w) * 1.0f, ((float) h) * 0.6666667f)});
        List<PointF[]> pointArrayList64 = CollageDrawingUtils.addLayoutAndReset(pointArrayList63,this.layouts);
        // A full-width band from 2h/3 to h. Above it, a large cell from w/3 to w, and a left
        // column split at h/3 into two cells of w/3 by h/3.
        pointArrayList64.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.6666667f), new PointF(((float) w) * 1.0f, ((float) h) * 0.6666667f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f)});
        pointArrayList64.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 0.6666667f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.0f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.6666667f)});
        pointArrayList64.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.6666667f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.6666667f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.33333334f), new PointF(((float) w) * 0.0f, ((float) h) * 0.33333334f)});
        pointArrayList64.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.0f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.33333334f), new PointF(((float) w) * 0.0f, ((float) h) * 0.33333334f)});
        List<PointF[]> pointArrayList65 = CollageDrawingUtils.addLayoutAndReset(pointArrayList64,this.layouts);
        // Bands of height h/4 at each end and a middle half split at w/2. For h = 800 the bands
        // are 200 tall, and each middle cell is 400 tall and w/2 wide.
        pointArrayList65.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.75f), new PointF(((float) w) * 1.0f, ((float) h) * 0.75f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f)});
        pointArrayList65.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.25f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.25f)});
        pointArrayList65.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.75f), new PointF(((float) w) * 0.0f, ((float) h) * 0.25f), new PointF(((float) w) * 0.5f, ((float) h) * 0.25f), new PointF(((float) w) * 0.5f, ((float) h) * 0.75f)});
        pointArrayList65.add(new PointF[]{new PointF(((float) w) * 0.5f, ((float) h) * 0.75f), new PointF(((float) w) * 0.5f, ((float) h) * 0.25f), new PointF(((float) w) * 1.0f, ((float) h) * 0.25f), new PointF(((float) w) * 1.0f, ((float) h) * 0.75f)});
        List<PointF[]> pointArrayList66 = CollageDrawingUtils.addLayoutAndReset(pointArrayList65,this.layouts);
        // The only frame here whose four cells are all triangles. Each has three vertices and all
        // meet at (0.5w, 0.5h), so each triangle takes one side of the frame as its base.
        pointArrayList66.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f)});
        pointArrayList66.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f)});
        pointArrayList66.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f)});
        pointArrayList66.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f)});
        ImageCollageLayout layoutMas15 = new ImageCollageLayout(pointArrayList66);
        layoutMas15.enabled = false;
        List<PointF[]> pointArrayList67 = CollageDrawingUtils.addLayoutToList(this.layouts,layoutMas15);
        // Cells in bands slanted along the diagonal from (0,0) to (w,h). The middle two cells
        // share that diagonal. Corner triangles are cut off along (0, 0.5h) to (0.5w, h) and along
        // (0.5w, 0) to (w, 0.5h), and when w = h both cuts run parallel to the diagonal.
        pointArrayList67.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.5f), new PointF(((float) w) * 0.5f, ((float) h) * 1.0f)});
        pointArrayList67.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.5f), new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5f, ((float) h) * 1.0f)});
        pointArrayList67.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f)});
        pointArrayList67.add(new PointF[]{new PointF(((float) w) * 0.5f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.5f)});
        ImageCollageLayout layoutMas16 = new ImageCollageLayout(pointArrayList67);
        layoutMas16.enabled = false;
        List<PointF[]> pointArrayList68 = CollageDrawingUtils.addLayoutToList(this.layouts,layoutMas16);
        // The interior edges join at (2w/3, h/3) and (w/3, 2h/3), which are linked by one slanted
        // segment. The outer cuts land at (0.4167w, 0) and (0.5833w, h), mirrors of each other
        // through the centre. For w = h = 1200 those are (500, 0) and (700, 1200).
        pointArrayList68.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.41666666f, ((float) h) * 0.0f), new PointF(((float) w) * 0.6666667f, ((float) h) * 0.33333334f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.6666667f), new PointF(((float) w) * 0.0f, ((float) h) * 0.6666667f)});
        pointArrayList68.add(new PointF[]{new PointF(((float) w) * 0.41666666f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.33333334f), new PointF(((float) w) * 0.6666667f, ((float) h) * 0.33333334f)});
        pointArrayList68.add(new PointF[]{new PointF(((float) w) * 0.6666667f, ((float) h) * 0.33333334f), new PointF(((float) w) * 1.0f, ((float) h) * 0.33333334f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5833333f, ((float) h) * 1.0f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.6666667f)});
        pointArrayList68.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.6666667f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.6666667f), new PointF(((float) w) * 0.5833333f, ((float) h) * 1.0f), new PointF(((float) w) * 0.0f, ((float) h) * 1.0f)});
        ImageCollageLayout layoutMas17 = new ImageCollageLayout(pointArrayList68);
        layoutMas17.enabled = false;
        List<PointF[]> pointArrayList69 = CollageDrawingUtils.addLayoutToList(this.layouts,layoutMas17);
        // Two triangles and two quadrilaterals divided by the diagonal from (0,0) to (w,h). The
        // triangles' apexes at (w/3, h/3) and (2w/3, 2h/3) both lie on that diagonal, so the cells
        // meet along it without gaps.
        pointArrayList69.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.6666667f, ((float) h) * 0.0f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.33333334f)});
        pointArrayList69.add(new PointF[]{new PointF(((float) w) * 0.6666667f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.33333334f)});
        pointArrayList69.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.33333334f, ((float) h) * 1.0f), new PointF(((float) w) * 0.6666667f, ((float) h) * 0.6666667f)});
        pointArrayList69.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.6666667f, ((float) h) * 0.6666667f), new PointF(((float) w) * 0.33333334f, ((float) h) * 1.0f), new PointF(((float) w) * 0.0f, ((float) h) * 1.0f)});
        ImageCollageLayout layoutMas18 = new ImageCollageLayout(pointArrayList69);
        layoutMas18.enabled = false;
        List<PointF[]> pointArrayList70 = CollageDrawingUtils.addLayoutToList(this.layouts,layoutMas18);
        // A level cut at h/2 and a slanted cut through (0.4167w, 0), (0.5w, 0.5h) and (0.5833w,
        // h). Each half of the slanted cut shifts by w/12 over h/2, so the three points are
        // collinear. For w = h = 1200 the cut runs from (500,0) through (600,600) to (700,1200).
        pointArrayList70.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.41666666f, ((float) h) * 0.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 0.0f, ((float) h) * 0.5f)});
        pointArrayList70.add(new PointF[]{new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 0.5833333f, ((float) h) * 1.0f), new PointF(((float) w) * 0.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.0f, ((float) h) * 0.5f)});
        pointArrayList70.add(new PointF[]{new PointF(((float) w) * 0.41666666f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.5f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f)});
        pointArrayList70.add(new PointF[]{new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5833333f, ((float) h) * 1.0f)});
        List<PointF[]> pointArrayList71 = CollageDrawingUtils.addLayoutAndReset(pointArrayList70,this.layouts);
        // All four cells meet at (0.5w, 0.5h), with spokes ending at (0.4167w, 0), (w, h/3),
        // (0.5833w, h) and (0, 0.5833h). For w = h = 1200 the spoke ends are (500,0), (1200,400),
        // (700,1200) and (0,700).
        pointArrayList71.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.41666666f, ((float) h) * 0.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 0.0f, ((float) h) * 0.5833333f)});
        pointArrayList71.add(new PointF[]{new PointF(((float) w) * 0.41666666f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.33333334f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f)});
        pointArrayList71.add(new PointF[]{new PointF(((float) w) * 1.0f, ((float) h) * 0.33333334f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5833333f, ((float) h) * 1.0f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f)});
        pointArrayList71.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.5833333f), new PointF(((float) w) * 0.5f, ((float) h) * 0.5f), new PointF(((float) w) * 0.5833333f, ((float) h) * 1.0f), new PointF(((float) w) * 0.0f, ((float) h) * 1.0f)});
        List<PointF[]> pointArrayList72 = CollageDrawingUtils.addLayoutAndReset(pointArrayList71,this.layouts);
        // Four stacked bands with slanted boundaries. The boundaries sit at h/6, h/2 and 2h/3 on
        // the left edge and at h/4, 5h/12 and 5h/6 on the right. For h = 1200 the band heights are
        // 200, 400, 200 and 400 on the left and 300, 200, 500 and 200 on the right, each set
        // summing to 1200.
        pointArrayList72.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.25f), new PointF(((float) w) * 0.0f, ((float) h) * 0.16666667f)});
        pointArrayList72.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.16666667f), new PointF(((float) w) * 1.0f, ((float) h) * 0.25f), new PointF(((float) w) * 1.0f, ((float) h) * 0.41666666f), new PointF(((float) w) * 0.0f, ((float) h) * 0.5f)});
        pointArrayList72.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 0.41666666f), new PointF(((float) w) * 1.0f, ((float) h) * 0.8333333f), new PointF(((float) w) * 0.0f, ((float) h) * 0.6666667f)});
        pointArrayList72.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.6666667f), new PointF(((float) w) * 1.0f, ((float) h) * 0.8333333f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.0f, ((float) h) * 1.0f)});
        List<PointF[]> pointArrayList73 = CollageDrawingUtils.addLayoutAndReset(pointArrayList72,this.layouts);
        // Two rows split at h/2, each cut by a slanted line from (2w/3, top of the row) to (w/3,
        // bottom of the row). Both cuts have the same slope, so the lower row repeats the upper
        // row's split.
        pointArrayList73.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.0f), new PointF(((float) w) * 0.6666667f, ((float) h) * 0.0f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.5f), new PointF(((float) w) * 0.0f, ((float) h) * 0.5f)});
        pointArrayList73.add(new PointF[]{new PointF(((float) w) * 0.6666667f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.0f), new PointF(((float) w) * 1.0f, ((float) h) * 0.5f), new PointF(((float) w) * 0.33333334f, ((float) h) * 0.5f)});
        pointArrayList73.add(new PointF[]{new PointF(((float) w) * 0.6666667f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 0.5f), new PointF(((float) w) * 1.0f, ((float) h) * 1.0f), new PointF(((float) w) * 0.33333334f, ((float) h) * 1.0f)});
        pointArrayList73.add(new PointF[]{new PointF(((float) w) * 0.0f, ((float) h) * 0.5f), new PointF(((float) w) * 0.6666667f, ((float) h) * 0.5f), new PointF(((float) w) * 0.33333334f, ((float) h) * 1.0f), new PointF(((float) w) * 0.0f, ((float) h) * 1.0f)});
        // Reusing the layoutMas variable only rebinds the name. The ImageCollageLayout built from
        // pointArrayList38 was already passed to addLayoutToList and is unaffected. This final
        // frame keeps ImageCollageLayout's defaults, since no flag or mask pair is set on it.
        layoutMas = new ImageCollageLayout(pointArrayList73);
        // Added straight to this.layouts rather than through a CollageDrawingUtils helper, because
        // no list is needed after the last frame. This is the only direct add in the constructor.
        this.layouts.add(layoutMas);
    }
}
