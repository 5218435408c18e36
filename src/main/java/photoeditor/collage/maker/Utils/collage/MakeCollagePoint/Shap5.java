/*
 * Builds a fixed set of five-piece collage layouts for one frame size and stores them in the
 * inherited layouts list, in the order they are written. Each layout starts as a list of five
 * PointF polygons in absolute pixels. That list is passed to a CollageDrawingUtils helper, and the
 * list the helper returns receives the next layout's polygons, so the constructor is one unbroken
 * chain. Thirteen layouts get an ImageCollageLayout built here whose fields (enabled, selected, a
 * selected index or mask pairs) are set before it is added. Coordinates are scaled once from w and
 * h, so a different frame size needs a new instance.
 */
package photoeditor.collage.maker.Utils.collage.MakeCollagePoint;

import android.graphics.PointF;

import app.collage.util.CollageDrawingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * These are collage shapes with five pieces each. The constructor builds 35 lists of five polygons
 * for a frame of width w and height h. Each polygon is a PointF array of 3 to 8 points.
 */
public class Shap5 extends ImageCollageShap {
    /**
     * w and h scale every fraction below. With w = 1000 and h = 800, the fraction 0.5 becomes x =
     * 500 and y = 400, and 0.29166666 becomes x ≈ 291.67. A zero width or height collapses every
     * point onto an axis, and nothing here checks the sizes. The adds run top to bottom, so moving
     * a block moves its layout's position in layouts.
     */
    public Shap5(int w, int h) {
        // Assigning a fresh list, rather than adding to an inherited one, means the chain below
        // always starts from an empty list.
        this.layouts = new ArrayList<>();
        // All points are fractions of the given width (f) and height (f2); each block builds one five-piece layout.
        float f = w;
        // Converting to float once makes each product below float arithmetic, so 0.7083333f times
        // 1200 gives about 850 rather than an integer-truncated value.
        float f2 = h;
        // First layout: five axis-aligned rectangles in a pinwheel. Since 0.29166666 + 0.7083333 ≈
        // 1, each strip's inner edge lines up with the next strip. With w = 1200 the vertical cuts
        // fall at x ≈ 350 and x ≈ 850.
        List<PointF[]> addLayoutToList = new ArrayList<>();
        // Bottom strip: the band from y = 0.7083333 down to 1.0, running from the left edge only
        // to x = 0.7083333, so the right strip can take the rest of that band.
        addLayoutToList.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(0.0f * f, 0.7083333f * f2), new PointF(0.7083333f * f, 0.7083333f * f2), new PointF(0.7083333f * f, 1.0f * f2)});
        addLayoutToList.add(new PointF[]{new PointF(0.0f * f, 0.0f * f2), new PointF(0.29166666f * f, 0.0f * f2), new PointF(0.29166666f * f, 0.7083333f * f2), new PointF(0.0f * f, 0.7083333f * f2)});
        // The top strip starts at x = 0.29166666, leaving the top-left corner to the left strip,
        // which runs from y = 0 to 0.7083333.
        addLayoutToList.add(new PointF[]{new PointF(f * 1.0f, 0.0f * f2), new PointF(f * 1.0f, f2 * 0.29166666f), new PointF(f * 0.29166666f, f2 * 0.29166666f), new PointF(f * 0.29166666f, 0.0f * f2)});
        addLayoutToList.add(new PointF[]{new PointF(f * 0.7083333f, f2 * 1.0f), new PointF(1.0f * f, f2 * 1.0f), new PointF(1.0f * f, f2 * 0.29166666f), new PointF(f * 0.7083333f, f2 * 0.29166666f)});
        // The central square spans 0.29166666 to 0.7083333 on both axes, and each of its edges is
        // the inner edge of one strip. The areas add up to 1: four strips of about 0.2066 each,
        // plus 0.4167² ≈ 0.1736.
        addLayoutToList.add(new PointF[]{new PointF(f * 0.29166666f, f2 * 0.7083333f), new PointF(f * 0.29166666f, f2 * 0.29166666f), new PointF(f * 0.7083333f, f2 * 0.29166666f), new PointF(f * 0.7083333f, f2 * 0.7083333f)});
        // addLayoutAndReset takes the filled list and this.layouts. Every later polygon goes into
        // the list it returns, and addLayoutToList is never used again.
        ArrayList<PointF[]> addLayoutAndReset = CollageDrawingUtils.addLayoutAndReset(addLayoutToList, this.layouts);
        // Second layout: four corner hexagons around an octagon. The top-left hexagon's inner
        // vertices (0.5, 0.2), (0.38889167, 0.38889167) and (0.2, 0.5) are also octagon vertices,
        // so each hexagon meets the octagon along two shared edges.
        addLayoutAndReset.add(new PointF[]{new PointF(f * 0.5f, f2 * 0.0f), new PointF(f * 0.5f, f2 * 0.2f), new PointF(f * 0.38889167f, f2 * 0.38889167f), new PointF(f * 0.2f, f2 * 0.5f), new PointF(f * 0.0f, f2 * 0.5f), new PointF(f * 0.0f, f2 * 0.0f)});
        addLayoutAndReset.add(new PointF[]{new PointF(f * 0.5f, f2 * 0.0f), new PointF(1.0f * f, f2 * 0.0f), new PointF(1.0f * f, f2 * 0.5f), new PointF(f * 0.8f, f2 * 0.5f), new PointF(f * 0.61111087f, f2 * 0.38889167f), new PointF(f * 0.5f, f2 * 0.2f)});
        addLayoutAndReset.add(new PointF[]{new PointF(f * 0.0f, f2 * 1.0f), new PointF(0.0f * f, f2 * 0.5f), new PointF(f * 0.2f, f2 * 0.5f), new PointF(f * 0.38889167f, f2 * 0.6110833f), new PointF(f * 0.5f, f2 * 0.8f), new PointF(f * 0.5f, f2 * 1.0f)});
        addLayoutAndReset.add(new PointF[]{new PointF(0.5f * f, 1.0f * f2), new PointF(0.5f * f, f2 * 0.8f), new PointF(f * 0.61110836f, f2 * 0.61110836f), new PointF(f * 0.8f, f2 * 0.5f), new PointF(f * 1.0f, f2 * 0.5f), new PointF(1.0f * f, f2 * 1.0f)});
        // The octagon alternates edge-midpoint tips at 0.2 and 0.8 with diagonal points near 0.389
        // and 0.611. At w = h = 1000 its leftmost tip is (200, 500) and its upper-left corner is
        // about (388.9, 388.9).
        addLayoutAndReset.add(new PointF[]{new PointF(0.5f * f, f2 * 0.8f), new PointF(f * 0.38889167f, f2 * 0.6110833f), new PointF(0.2f * f, f2 * 0.5f), new PointF(f * 0.38889167f, f2 * 0.38889167f), new PointF(0.5f * f, f2 * 0.2f), new PointF(0.61111087f * f, f2 * 0.38889167f), new PointF(f * 0.8f, f2 * 0.5f), new PointF(f * 0.61110836f, f2 * 0.61110836f)});
        // This list is wrapped here instead of going through addLayoutAndReset, so that its fields
        // can be set before addLayoutToList adds it.
        ImageCollageLayout imageCollageLayout = new ImageCollageLayout(addLayoutAndReset);
        // Every ImageCollageLayout configured in this constructor gets enabled = false. Lists
        // passed through addLayoutAndReset are given no fields here, so their state is whatever
        // that helper gives them.
        imageCollageLayout.enabled = false;
        // This is the only layout whose selected field is assigned directly; the ninth layout
        // marks a piece through setSelectedIndex instead.
        imageCollageLayout.selected = true;
        // addLayoutToList adds the configured layout and returns the list that collects the third
        // layout's polygons. This is the same hand-off addLayoutAndReset gives for unwrapped
        // lists.
        ArrayList<PointF[]> addLayoutToList2 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout);
        // Third layout: the four half-size quadrants, then a square from 0.2 to 0.8 laid over
        // their shared corner. The square overlaps every quadrant, so the pieces do not tile. At w
        // = 1000 it covers x = 200 to 800, reaching 300 px into each quadrant.
        addLayoutToList2.add(new PointF[]{new PointF(0.0f * f, f2 * 0.5f), new PointF(0.5f * f, f2 * 0.5f), new PointF(0.5f * f, f2 * 0.0f), new PointF(0.0f * f, f2 * 0.0f)});
        addLayoutToList2.add(new PointF[]{new PointF(0.0f * f, f2 * 1.0f), new PointF(0.5f * f, f2 * 1.0f), new PointF(f * 0.5f, f2 * 0.5f), new PointF(0.0f * f, f2 * 0.5f)});
        addLayoutToList2.add(new PointF[]{new PointF(f * 0.5f, f2 * 0.5f), new PointF(1.0f * f, f2 * 0.5f), new PointF(1.0f * f, f2 * 0.0f), new PointF(f * 0.5f, f2 * 0.0f)});
        addLayoutToList2.add(new PointF[]{new PointF(f * 0.5f, f2 * 1.0f), new PointF(f * 0.5f, f2 * 0.5f), new PointF(1.0f * f, f2 * 0.5f), new PointF(1.0f * f, f2 * 1.0f)});
        // The square is added fifth, so it sits at index 4 of the list; reordering these adds
        // changes which polygon holds index 4.
        addLayoutToList2.add(new PointF[]{new PointF(f * 0.2f, f2 * 0.2f), new PointF(f * 0.2f, f2 * 0.8f), new PointF(f * 0.8f, f2 * 0.8f), new PointF(f * 0.8f, f2 * 0.2f)});
        ImageCollageLayout imageCollageLayout2 = new ImageCollageLayout(addLayoutToList2);
        imageCollageLayout2.enabled = false;
        // Only first argument 4, the square's index, gets a mask pair here. The trailing 4 recurs
        // in every addMaskPairAndApply call in this constructor, and each such call is the last
        // mask call for its layout.
        CollageDrawingUtils.addMaskPairAndApply(4, 0, imageCollageLayout2.maskPairs, imageCollageLayout2, 4);
        ArrayList<PointF[]> addLayoutToList3 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout2);
        // Fourth layout: four overlapping quadrants plus a center square. Since 0.5352 + 0.4648 =
        // 1, each quadrant reaches 0.0352 past the midline. At w = 1000 the left pieces end at
        // 535.2 and the right ones start at 464.8, so they overlap by 70.4 px.
        addLayoutToList3.add(new PointF[]{new PointF(0.0f * f, f2 * 0.5352f), new PointF(f * 0.5352f, f2 * 0.5352f), new PointF(f * 0.5352f, f2 * 0.0f), new PointF(0.0f * f, f2 * 0.0f)});
        addLayoutToList3.add(new PointF[]{new PointF(0.0f * f, f2 * 1.0f), new PointF(f * 0.5352f, f2 * 1.0f), new PointF(f * 0.5352f, f2 * 0.4648f), new PointF(0.0f * f, f2 * 0.4648f)});
        addLayoutToList3.add(new PointF[]{new PointF(f * 0.4648f, f2 * 0.5352f), new PointF(1.0f * f, f2 * 0.5352f), new PointF(1.0f * f, f2 * 0.0f), new PointF(f * 0.4648f, f2 * 0.0f)});
        addLayoutToList3.add(new PointF[]{new PointF(f * 0.4648f, f2 * 1.0f), new PointF(f * 0.4648f, f2 * 0.4648f), new PointF(1.0f * f, f2 * 0.4648f), new PointF(1.0f * f, f2 * 1.0f)});

        // The center square runs from 0.181 to 0.819, a side of 0.638. At w = 1000 it spans 181 to
        // 819 and covers the band where the quadrants overlap around the center.
        addLayoutToList3.add(new PointF[]{new PointF(f * 0.181f, f2 * 0.181f), new PointF(f * 0.181f, f2 * 0.819f), new PointF(f * 0.819f, f2 * 0.819f), new PointF(f * 0.819f, f2 * 0.181f)});
        ImageCollageLayout imageCollageLayout3 = new ImageCollageLayout(addLayoutToList3);
        imageCollageLayout3.enabled = false;
        // The five mask calls cover first arguments 0 to 4 once each, one per polygon index. The
        // first four use addMaskPair; only the last, which also receives the layout, uses
        // addMaskPairAndApply.
        CollageDrawingUtils.addMaskPair(0, 97, imageCollageLayout3.maskPairs);
        CollageDrawingUtils.addMaskPair(1, 94, imageCollageLayout3.maskPairs);
        CollageDrawingUtils.addMaskPair(2, 96, imageCollageLayout3.maskPairs);
        CollageDrawingUtils.addMaskPair(3, 95, imageCollageLayout3.maskPairs);
        CollageDrawingUtils.addMaskPairAndApply(4, 98, imageCollageLayout3.maskPairs, imageCollageLayout3, 4);
        ArrayList<PointF[]> addLayoutToList4 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout3);
        // Fifth layout: five diamonds. The center one has tips at 0.25 and 0.75, and each corner
        // diamond shares one full edge with it; the top-left one runs (0.25, 0), (0, 0.25), (0.25,
        // 0.5), (0.5, 0.25). The frame corners and triangles such as (0.25, 0), (0.75, 0), (0.5,
        // 0.25) lie outside all five.
        addLayoutToList4.add(new PointF[]{new PointF(f * 0.5f, f2 * 0.25f), new PointF(0.25f * f, f2 * 0.5f), new PointF(f * 0.5f, f2 * 0.75f), new PointF(0.75f * f, f2 * 0.5f)});
        addLayoutToList4.add(new PointF[]{new PointF(0.25f * f, 0.0f * f2), new PointF(0.0f * f, f2 * 0.25f), new PointF(0.25f * f, f2 * 0.5f), new PointF(f * 0.5f, f2 * 0.25f)});
        addLayoutToList4.add(new PointF[]{new PointF(f * 0.75f, 0.0f * f2), new PointF(f * 0.5f, f2 * 0.25f), new PointF(0.75f * f, f2 * 0.5f), new PointF(1.0f * f, f2 * 0.25f)});
        addLayoutToList4.add(new PointF[]{new PointF(0.25f * f, f2 * 0.5f), new PointF(0.0f * f, f2 * 0.75f), new PointF(f * 0.25f, f2 * 1.0f), new PointF(f * 0.5f, f2 * 0.75f)});
        addLayoutToList4.add(new PointF[]{new PointF(0.75f * f, f2 * 0.5f), new PointF(f * 0.5f, f2 * 0.75f), new PointF(0.75f * f, f2 * 1.0f), new PointF(1.0f * f, f2 * 0.75f)});
        // This layout gets no mask pairs and no selection; only enabled is set.
        ImageCollageLayout imageCollageLayout4 = new ImageCollageLayout(addLayoutToList4);
        imageCollageLayout4.enabled = false;
        ArrayList<PointF[]> addLayoutToList5 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout4);
        // Sixth layout: the four quadrants with a diamond laid over their shared corner. Its tips
        // at 0.252 and 0.748 sit 0.248 from the center. At w = 1000 the left tip is at x = 252, so
        // the diamond reaches into every quadrant.
        addLayoutToList5.add(new PointF[]{new PointF(0.0f * f, f2 * 0.5f), new PointF(0.5f * f, f2 * 0.5f), new PointF(0.5f * f, f2 * 0.0f), new PointF(0.0f * f, f2 * 0.0f)});
        addLayoutToList5.add(new PointF[]{new PointF(0.0f * f, f2 * 1.0f), new PointF(0.5f * f, f2 * 1.0f), new PointF(f * 0.5f, f2 * 0.5f), new PointF(0.0f * f, f2 * 0.5f)});
        addLayoutToList5.add(new PointF[]{new PointF(f * 0.5f, f2 * 0.5f), new PointF(1.0f * f, f2 * 0.5f), new PointF(1.0f * f, f2 * 0.0f), new PointF(f * 0.5f, f2 * 0.0f)});
        addLayoutToList5.add(new PointF[]{new PointF(f * 0.5f, f2 * 1.0f), new PointF(f * 0.5f, f2 * 0.5f), new PointF(1.0f * f, f2 * 0.5f), new PointF(1.0f * f, f2 * 1.0f)});
        addLayoutToList5.add(new PointF[]{new PointF(f * 0.5f, f2 * 0.252f), new PointF(0.252f * f, f2 * 0.5f), new PointF(f * 0.5f, f2 * 0.748f), new PointF(0.748f * f, f2 * 0.5f)});
        ImageCollageLayout imageCollageLayout5 = new ImageCollageLayout(addLayoutToList5);
        imageCollageLayout5.enabled = false;
        // Mask pairs go only to indices 0 to 3, the quadrants, and the apply form is used on index
        // 3. The diamond at index 4 gets none, unlike the third and fourth layouts.
        CollageDrawingUtils.addMaskPair(0, 78, imageCollageLayout5.maskPairs);
        CollageDrawingUtils.addMaskPair(1, 79, imageCollageLayout5.maskPairs);
        CollageDrawingUtils.addMaskPair(2, 80, imageCollageLayout5.maskPairs);
        CollageDrawingUtils.addMaskPairAndApply(3, 81, imageCollageLayout5.maskPairs, imageCollageLayout5, 4);
        ArrayList<PointF[]> addLayoutToList6 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout5);
        // Seventh layout: the quadrants with a smaller overlaid square from 0.25 to 0.75. At w =
        // 1000 it spans 250 to 750, reaching 250 px into each quadrant.
        addLayoutToList6.add(new PointF[]{new PointF(0.0f * f, f2 * 0.5f), new PointF(0.5f * f, f2 * 0.5f), new PointF(0.5f * f, f2 * 0.0f), new PointF(0.0f * f, f2 * 0.0f)});
        addLayoutToList6.add(new PointF[]{new PointF(0.0f * f, f2 * 1.0f), new PointF(0.5f * f, f2 * 1.0f), new PointF(f * 0.5f, f2 * 0.5f), new PointF(0.0f * f, f2 * 0.5f)});
        addLayoutToList6.add(new PointF[]{new PointF(f * 0.5f, f2 * 0.5f), new PointF(1.0f * f, f2 * 0.5f), new PointF(1.0f * f, f2 * 0.0f), new PointF(f * 0.5f, f2 * 0.0f)});
        addLayoutToList6.add(new PointF[]{new PointF(f * 0.5f, f2 * 1.0f), new PointF(f * 0.5f, f2 * 0.5f), new PointF(1.0f * f, f2 * 0.5f), new PointF(1.0f * f, f2 * 1.0f)});
        addLayoutToList6.add(new PointF[]{new PointF(f * 0.25f, f2 * 0.25f), new PointF(f * 0.25f, f2 * 0.75f), new PointF(f * 0.75f, f2 * 0.75f), new PointF(f * 0.75f, f2 * 0.25f)});

        ImageCollageLayout imageCollageLayout6 = new ImageCollageLayout(addLayoutToList6);
        imageCollageLayout6.enabled = false;
        // As in the third layout, only index 4 gets a mask pair, here with 1 instead of 0 as the
        // second argument.
        CollageDrawingUtils.addMaskPairAndApply(4, 1, imageCollageLayout6.maskPairs, imageCollageLayout6, 4);
        ArrayList<PointF[]> addLayoutToList7 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout6);
        // Eighth layout: the same geometry as the third (quadrants plus the 0.2 to 0.8 square). It
        // differs only in the mask pairs below, which cover all five indices with 0 as the second
        // argument.
        addLayoutToList7.add(new PointF[]{new PointF(0.0f * f, f2 * 0.5f), new PointF(0.5f * f, f2 * 0.5f), new PointF(0.5f * f, f2 * 0.0f), new PointF(0.0f * f, f2 * 0.0f)});
        addLayoutToList7.add(new PointF[]{new PointF(0.0f * f, f2 * 1.0f), new PointF(0.5f * f, f2 * 1.0f), new PointF(f * 0.5f, f2 * 0.5f), new PointF(0.0f * f, f2 * 0.5f)});
        addLayoutToList7.add(new PointF[]{new PointF(f * 0.5f, f2 * 0.5f), new PointF(1.0f * f, f2 * 0.5f), new PointF(1.0f * f, f2 * 0.0f), new PointF(f * 0.5f, f2 * 0.0f)});
        addLayoutToList7.add(new PointF[]{new PointF(f * 0.5f, f2 * 1.0f), new PointF(f * 0.5f, f2 * 0.5f), new PointF(1.0f * f, f2 * 0.5f), new PointF(1.0f * f, f2 * 1.0f)});
        addLayoutToList7.add(new PointF[]{new PointF(f * 0.2f, f2 * 0.2f), new PointF(f * 0.2f, f2 * 0.8f), new PointF(f * 0.8f, f2 * 0.8f), new PointF(f * 0.8f, f2 * 0.2f)});
        ImageCollageLayout imageCollageLayout7 = new ImageCollageLayout(addLayoutToList7);
        imageCollageLayout7.enabled = false;
        CollageDrawingUtils.addMaskPair(0, 0, imageCollageLayout7.maskPairs);
        CollageDrawingUtils.addMaskPair(1, 0, imageCollageLayout7.maskPairs);
        CollageDrawingUtils.addMaskPair(2, 0, imageCollageLayout7.maskPairs);
        CollageDrawingUtils.addMaskPair(3, 0, imageCollageLayout7.maskPairs);
        CollageDrawingUtils.addMaskPairAndApply(4, 0, imageCollageLayout7.maskPairs, imageCollageLayout7, 4);
        ArrayList<PointF[]> addLayoutToList8 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout7);
        // Ninth layout: the same geometry as the seventh (square from 0.25 to 0.75), but
        // configured with a selected index rather than mask pairs.
        addLayoutToList8.add(new PointF[]{new PointF(0.0f * f, f2 * 0.5f), new PointF(0.5f * f, f2 * 0.5f), new PointF(0.5f * f, f2 * 0.0f), new PointF(0.0f * f, f2 * 0.0f)});
        addLayoutToList8.add(new PointF[]{new PointF(0.0f * f, f2 * 1.0f), new PointF(0.5f * f, f2 * 1.0f), new PointF(f * 0.5f, f2 * 0.5f), new PointF(0.0f * f, f2 * 0.5f)});
        addLayoutToList8.add(new PointF[]{new PointF(f * 0.5f, f2 * 0.5f), new PointF(1.0f * f, f2 * 0.5f), new PointF(1.0f * f, f2 * 0.0f), new PointF(f * 0.5f, f2 * 0.0f)});
        addLayoutToList8.add(new PointF[]{new PointF(f * 0.5f, f2 * 1.0f), new PointF(f * 0.5f, f2 * 0.5f), new PointF(1.0f * f, f2 * 0.5f), new PointF(1.0f * f, f2 * 1.0f)});
        addLayoutToList8.add(new PointF[]{new PointF(f * 0.25f, f2 * 0.25f), new PointF(f * 0.25f, f2 * 0.75f), new PointF(f * 0.75f, f2 * 0.75f), new PointF(f * 0.75f, f2 * 0.25f)});
        ImageCollageLayout imageCollageLayout8 = new ImageCollageLayout(addLayoutToList8);
        imageCollageLayout8.enabled = false;
        // Index 4 is the center square, the fifth polygon added; with five polygons the valid
        // indices run from 0 to 4.
        imageCollageLayout8.setSelectedIndex(4);
        ArrayList<PointF[]> addLayoutToList9 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout8);
        // Tenth layout: a bevelled frame. A middle-third square is ringed by four trapezoids whose
        // slanted sides run from each frame corner to the matching square corner. At w = 900 the
        // square spans 300 to 600.
        addLayoutToList9.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 0.6666667f, f2 * 0.33333334f), new PointF(f * 0.33333334f, f2 * 0.33333334f)});
        addLayoutToList9.add(new PointF[]{new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 0.6666667f, f2 * 0.6666667f), new PointF(f * 0.6666667f, f2 * 0.33333334f)});
        addLayoutToList9.add(new PointF[]{new PointF(f * 0.6666667f, f2 * 0.6666667f), new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 0.0f, f2 * 1.0f), new PointF(f * 0.33333334f, f2 * 0.6666667f)});
        addLayoutToList9.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 0.33333334f, f2 * 0.33333334f), new PointF(f * 0.33333334f, f2 * 0.6666667f), new PointF(f * 0.0f, f2 * 1.0f)});
        // The square's corners, at 0.33333334 and 0.6666667, are the inner vertices of all four
        // trapezoids, so the five pieces tile the frame.
        addLayoutToList9.add(new PointF[]{new PointF(f * 0.33333334f, f2 * 0.33333334f), new PointF(f * 0.6666667f, f2 * 0.33333334f), new PointF(f * 0.6666667f, f2 * 0.6666667f), new PointF(f * 0.33333334f, f2 * 0.6666667f)});
        ImageCollageLayout imageCollageLayout9 = new ImageCollageLayout(addLayoutToList9);
        imageCollageLayout9.enabled = false;
        ArrayList<PointF[]> addLayoutToList10 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout9);
        // Eleventh layout: four corner right triangles cut off by lines joining the edge
        // midpoints, plus the diamond those lines enclose. These four triangles are the only
        // three-point polygons in the constructor.
        addLayoutToList10.add(new PointF[]{new PointF(f * 0.5f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.5f)});
        addLayoutToList10.add(new PointF[]{new PointF(f * 1.0f, f2 * 0.5f), new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 0.5f, f2 * 1.0f)});
        addLayoutToList10.add(new PointF[]{new PointF(f * 0.5f, f2 * 1.0f), new PointF(f * 0.0f, f2 * 1.0f), new PointF(f * 0.0f, f2 * 0.5f)});
        addLayoutToList10.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.5f), new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 0.5f, f2 * 0.0f)});
        // The diamond's tips are the four edge midpoints, such as (0, 0.5) and (0.5, 0). Each
        // triangle's hypotenuse is one of the diamond's sides, so together they fill the frame.
        addLayoutToList10.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.5f), new PointF(f * 0.5f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.5f), new PointF(f * 0.5f, f2 * 1.0f)});
        ImageCollageLayout imageCollageLayout10 = new ImageCollageLayout(addLayoutToList10);
        imageCollageLayout10.enabled = false;
        ArrayList<PointF[]> addLayoutToList11 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout10);
        // Twelfth layout: four corner pentagons around a center diamond with tips at 0.25 and
        // 0.75. Each pentagon is a quadrant with its inner corner cut off; the top-left one runs
        // (0, 0), (0.5, 0), (0.5, 0.25), (0.25, 0.5), (0, 0.5).
        addLayoutToList11.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 0.5f, f2 * 0.0f), new PointF(f * 0.5f, f2 * 0.25f), new PointF(f * 0.25f, f2 * 0.5f), new PointF(f * 0.0f, f2 * 0.5f)});
        addLayoutToList11.add(new PointF[]{new PointF(f * 0.5f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.5f), new PointF(f * 0.75f, f2 * 0.5f), new PointF(f * 0.5f, f2 * 0.25f)});
        addLayoutToList11.add(new PointF[]{new PointF(f * 1.0f, f2 * 0.5f), new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 0.5f, f2 * 1.0f), new PointF(f * 0.5f, f2 * 0.75f), new PointF(f * 0.75f, f2 * 0.5f)});
        addLayoutToList11.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.5f), new PointF(f * 0.25f, f2 * 0.5f), new PointF(f * 0.5f, f2 * 0.75f), new PointF(f * 0.5f, f2 * 1.0f), new PointF(f * 0.0f, f2 * 1.0f)});
        // The diamond's vertices are exactly the pentagons' cut corners; (0.5, 0.25), for example,
        // is shared by the top-left and top-right pieces, so no area is left over.
        addLayoutToList11.add(new PointF[]{new PointF(f * 0.5f, f2 * 0.25f), new PointF(f * 0.75f, f2 * 0.5f), new PointF(f * 0.5f, f2 * 0.75f), new PointF(f * 0.25f, f2 * 0.5f)});
        ImageCollageLayout imageCollageLayout11 = new ImageCollageLayout(addLayoutToList11);
        imageCollageLayout11.enabled = false;
        ArrayList<PointF[]> addLayoutToList12 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout11);
        // Thirteenth layout: a pinwheel around the middle-third square. Each outer quadrilateral
        // has one slanted edge from a frame corner to a square corner; the top piece ends at (1,
        // 0) and (0.6666667, 0.33333334), an edge it shares with the right piece.
        addLayoutToList12.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.33333334f), new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 0.6666667f, f2 * 0.33333334f)});
        addLayoutToList12.add(new PointF[]{new PointF(f * 0.6666667f, f2 * 0.33333334f), new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 0.6666667f, f2 * 1.0f)});
        addLayoutToList12.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.33333334f), new PointF(f * 0.33333334f, f2 * 0.33333334f), new PointF(f * 0.33333334f, f2 * 0.6666667f), new PointF(f * 0.0f, f2 * 1.0f)});
        addLayoutToList12.add(new PointF[]{new PointF(f * 0.33333334f, f2 * 0.6666667f), new PointF(f * 0.6666667f, f2 * 0.6666667f), new PointF(f * 0.6666667f, f2 * 1.0f), new PointF(f * 0.0f, f2 * 1.0f)});
        addLayoutToList12.add(new PointF[]{new PointF(f * 0.33333334f, f2 * 0.6666667f), new PointF(f * 0.33333334f, f2 * 0.33333334f), new PointF(f * 0.6666667f, f2 * 0.33333334f), new PointF(f * 0.6666667f, f2 * 0.6666667f)});
        ImageCollageLayout imageCollageLayout12 = new ImageCollageLayout(addLayoutToList12);
        imageCollageLayout12.enabled = false;
        ArrayList<PointF[]> addLayoutToList13 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout12);
        // Fourteenth layout: four quadrilaterals with diagonal cuts around a center diamond with
        // tips at 0.25 and 0.75. The top-left piece runs from (0, 0) to (0.75, 0) and down to
        // (0.25, 0.5), so its lower edge lies on x + y = 0.75, the line through the diamond's
        // upper-left side.
        addLayoutToList13.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 0.75f, f2 * 0.0f), new PointF(f * 0.25f, f2 * 0.5f), new PointF(f * 0.0f, f2 * 0.25f)});
        addLayoutToList13.add(new PointF[]{new PointF(f * 0.75f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.75f), new PointF(f * 0.5f, f2 * 0.25f)});
        addLayoutToList13.add(new PointF[]{new PointF(f * 1.0f, f2 * 0.75f), new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 0.25f, f2 * 1.0f), new PointF(f * 0.75f, f2 * 0.5f)});
        addLayoutToList13.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.25f), new PointF(f * 0.5f, f2 * 0.75f), new PointF(f * 0.25f, f2 * 1.0f), new PointF(f * 0.0f, f2 * 1.0f)});
        addLayoutToList13.add(new PointF[]{new PointF(f * 0.5f, f2 * 0.25f), new PointF(f * 0.75f, f2 * 0.5f), new PointF(f * 0.5f, f2 * 0.75f), new PointF(f * 0.25f, f2 * 0.5f)});
        ImageCollageLayout imageCollageLayout13 = new ImageCollageLayout(addLayoutToList13);
        imageCollageLayout13.enabled = false;
        ArrayList<PointF[]> addLayoutToList14 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout13);
        // Fifteenth layout: a diamond as tall as the frame, with tips at (0.5, 0) and (0.5, 1) and
        // side tips at x = 0.25 and 0.75. It is flanked by four corner trapezoids whose slanted
        // sides lie along the diamond's edges.
        addLayoutToList14.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 0.5f, f2 * 0.0f), new PointF(f * 0.25f, f2 * 0.5f), new PointF(f * 0.0f, f2 * 0.5f)});
        addLayoutToList14.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.5f), new PointF(f * 0.25f, f2 * 0.5f), new PointF(f * 0.5f, f2 * 1.0f), new PointF(f * 0.0f, f2 * 1.0f)});
        addLayoutToList14.add(new PointF[]{new PointF(f * 0.5f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.5f), new PointF(f * 0.75f, f2 * 0.5f)});
        addLayoutToList14.add(new PointF[]{new PointF(f * 0.75f, f2 * 0.5f), new PointF(f * 1.0f, f2 * 0.5f), new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 0.5f, f2 * 1.0f)});
        addLayoutToList14.add(new PointF[]{new PointF(f * 0.5f, f2 * 0.0f), new PointF(f * 0.75f, f2 * 0.5f), new PointF(f * 0.5f, f2 * 1.0f), new PointF(f * 0.25f, f2 * 0.5f)});
        ImageCollageLayout imageCollageLayout14 = new ImageCollageLayout(addLayoutToList14);
        imageCollageLayout14.enabled = false;
        // From here on, every layout's list goes straight back to addLayoutAndReset with nothing
        // set on it.
        ArrayList<PointF[]> addLayoutToList15 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout14);
        // Sixteenth layout: a left half split into two quadrants and a right half split into three
        // rows of height 1/3. At h = 900 the right-hand cuts fall at y = 300 and 600.
        addLayoutToList15.add(new PointF[]{new PointF(f * 0.0f, f2 * 1.0f), new PointF(f * 0.5f, f2 * 1.0f), new PointF(f * 0.5f, f2 * 0.5f), new PointF(f * 0.0f, f2 * 0.5f)});
        addLayoutToList15.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 0.0f, f2 * 0.5f), new PointF(f * 0.5f, f2 * 0.5f), new PointF(f * 0.5f, f2 * 0.0f)});
        addLayoutToList15.add(new PointF[]{new PointF(f * 0.5f, f2 * 1.0f), new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 1.0f, f2 * 0.6666667f), new PointF(f * 0.5f, f2 * 0.6666667f)});
        addLayoutToList15.add(new PointF[]{new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 0.5f, f2 * 0.0f), new PointF(f * 0.5f, f2 * 0.33333334f), new PointF(f * 1.0f, f2 * 0.33333334f)});
        addLayoutToList15.add(new PointF[]{new PointF(f * 1.0f, f2 * 0.6666667f), new PointF(f * 1.0f, f2 * 0.33333334f), new PointF(f * 0.5f, f2 * 0.33333334f), new PointF(f * 0.5f, f2 * 0.6666667f)});
        ArrayList<PointF[]> addLayoutAndReset2 = CollageDrawingUtils.addLayoutAndReset(addLayoutToList15, this.layouts);
        // Seventeenth layout: two bottom halves of height 0.5 and a top row of three equal
        // columns. At w = 900 the top cuts fall at x = 300 and 600.
        addLayoutAndReset2.add(new PointF[]{new PointF(f * 0.0f, f2 * 1.0f), new PointF(f * 0.0f, f2 * 0.5f), new PointF(f * 0.5f, f2 * 0.5f), new PointF(f * 0.5f, f2 * 1.0f)});
        addLayoutAndReset2.add(new PointF[]{new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 1.0f, f2 * 0.5f), new PointF(f * 0.5f, f2 * 0.5f), new PointF(f * 0.5f, f2 * 1.0f)});
        addLayoutAndReset2.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 0.0f, f2 * 0.5f), new PointF(f * 0.33333334f, f2 * 0.5f), new PointF(f * 0.33333334f, f2 * 0.0f)});
        addLayoutAndReset2.add(new PointF[]{new PointF(f * 0.6666667f, f2 * 0.0f), new PointF(f * 0.33333334f, f2 * 0.0f), new PointF(f * 0.33333334f, f2 * 0.5f), new PointF(f * 0.6666667f, f2 * 0.5f)});
        addLayoutAndReset2.add(new PointF[]{new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 0.6666667f, f2 * 0.0f), new PointF(f * 0.6666667f, f2 * 0.5f), new PointF(f * 1.0f, f2 * 0.5f)});
        ArrayList<PointF[]> addLayoutAndReset3 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset2, this.layouts);
        // Eighteenth layout: three bands of height 1/3. The bottom band is cut at x = 1/3, the
        // middle band is whole, and the top band is cut at x = 2/3, so the two split rows mirror
        // each other.
        addLayoutAndReset3.add(new PointF[]{new PointF(f * 0.0f, f2 * 1.0f), new PointF(f * 0.0f, f2 * 0.6666667f), new PointF(f * 0.33333334f, f2 * 0.6666667f), new PointF(f * 0.33333334f, f2 * 1.0f)});
        addLayoutAndReset3.add(new PointF[]{new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 1.0f, f2 * 0.6666667f), new PointF(f * 0.33333334f, f2 * 0.6666667f), new PointF(f * 0.33333334f, f2 * 1.0f)});
        addLayoutAndReset3.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.33333334f), new PointF(f * 1.0f, f2 * 0.33333334f), new PointF(f * 1.0f, f2 * 0.6666667f), new PointF(f * 0.0f, f2 * 0.6666667f)});
        addLayoutAndReset3.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.33333334f), new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 0.6666667f, f2 * 0.0f), new PointF(f * 0.6666667f, f2 * 0.33333334f)});
        addLayoutAndReset3.add(new PointF[]{new PointF(f * 0.6666667f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.33333334f), new PointF(f * 0.6666667f, f2 * 0.33333334f)});
        ArrayList<PointF[]> addLayoutAndReset4 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset3, this.layouts);
        // Nineteenth layout: the eighteenth with its cuts swapped. The bottom band is split at x =
        // 2/3, the top band at x = 1/3, and the middle band is whole.
        addLayoutAndReset4.add(new PointF[]{new PointF(f * 0.0f, f2 * 1.0f), new PointF(f * 0.0f, f2 * 0.6666667f), new PointF(f * 0.6666667f, f2 * 0.6666667f), new PointF(f * 0.6666667f, f2 * 1.0f)});
        addLayoutAndReset4.add(new PointF[]{new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 1.0f, f2 * 0.6666667f), new PointF(f * 0.6666667f, f2 * 0.6666667f), new PointF(f * 0.6666667f, f2 * 1.0f)});
        addLayoutAndReset4.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.33333334f), new PointF(f * 1.0f, f2 * 0.33333334f), new PointF(f * 1.0f, f2 * 0.6666667f), new PointF(f * 0.0f, f2 * 0.6666667f)});
        addLayoutAndReset4.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.33333334f), new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 0.33333334f, f2 * 0.0f), new PointF(f * 0.33333334f, f2 * 0.33333334f)});
        addLayoutAndReset4.add(new PointF[]{new PointF(f * 0.33333334f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.33333334f), new PointF(f * 0.33333334f, f2 * 0.33333334f)});
        ArrayList<PointF[]> addLayoutAndReset5 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset4, this.layouts);
        // Twentieth layout: a left column of width 1/3 split at half height, and a large block
        // over x = 1/3 to 1, y = 0 to 2/3. Below the block, a bottom-right strip is split at x =
        // 2/3 into two cells of 1/3 by 1/3.
        addLayoutAndReset5.add(new PointF[]{new PointF(f * 0.0f, f2 * 1.0f), new PointF(f * 0.33333334f, f2 * 1.0f), new PointF(f * 0.33333334f, f2 * 0.5f), new PointF(f * 0.0f, f2 * 0.5f)});
        addLayoutAndReset5.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 0.0f, f2 * 0.5f), new PointF(f * 0.33333334f, f2 * 0.5f), new PointF(f * 0.33333334f, f2 * 0.0f)});
        addLayoutAndReset5.add(new PointF[]{new PointF(f * 1.0f, f2 * 0.6666667f), new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 0.33333334f, f2 * 0.0f), new PointF(f * 0.33333334f, f2 * 0.6666667f)});
        addLayoutAndReset5.add(new PointF[]{new PointF(f * 0.33333334f, f2 * 1.0f), new PointF(f * 0.33333334f, f2 * 0.6666667f), new PointF(f * 0.6666667f, f2 * 0.6666667f), new PointF(f * 0.6666667f, f2 * 1.0f)});
        addLayoutAndReset5.add(new PointF[]{new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 1.0f, f2 * 0.6666667f), new PointF(f * 0.6666667f, f2 * 0.6666667f), new PointF(f * 0.6666667f, f2 * 1.0f)});
        ArrayList<PointF[]> addLayoutAndReset6 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset5, this.layouts);
        // Twenty-first layout: the twentieth except that the left column is split at y = 1/3
        // instead of 0.5. This gives a top cell of 1/3 by 1/3 and a lower cell of height 2/3.
        addLayoutAndReset6.add(new PointF[]{new PointF(f * 0.0f, f2 * 1.0f), new PointF(f * 0.33333334f, f2 * 1.0f), new PointF(f * 0.33333334f, f2 * 0.33333334f), new PointF(f * 0.0f, f2 * 0.33333334f)});
        addLayoutAndReset6.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 0.0f, f2 * 0.33333334f), new PointF(f * 0.33333334f, f2 * 0.33333334f), new PointF(f * 0.33333334f, f2 * 0.0f)});
        addLayoutAndReset6.add(new PointF[]{new PointF(f * 1.0f, f2 * 0.6666667f), new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 0.33333334f, f2 * 0.0f), new PointF(f * 0.33333334f, f2 * 0.6666667f)});
        addLayoutAndReset6.add(new PointF[]{new PointF(f * 0.33333334f, f2 * 1.0f), new PointF(f * 0.33333334f, f2 * 0.6666667f), new PointF(f * 0.6666667f, f2 * 0.6666667f), new PointF(f * 0.6666667f, f2 * 1.0f)});
        addLayoutAndReset6.add(new PointF[]{new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 1.0f, f2 * 0.6666667f), new PointF(f * 0.6666667f, f2 * 0.6666667f), new PointF(f * 0.6666667f, f2 * 1.0f)});
        ArrayList<PointF[]> addLayoutAndReset7 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset6, this.layouts);
        // Twenty-second layout: a large lower-left block 0.5833333 wide and 2/3 tall, with two
        // stacked cells to its right and a top row split at x = 0.41666666. At w = 1200 the two
        // vertical cuts fall at x = 700 and x = 500.
        addLayoutAndReset7.add(new PointF[]{new PointF(f * 0.0f, f2 * 1.0f), new PointF(f * 0.5833333f, f2 * 1.0f), new PointF(f * 0.5833333f, f2 * 0.33333334f), new PointF(f * 0.0f, f2 * 0.33333334f)});
        addLayoutAndReset7.add(new PointF[]{new PointF(f * 0.5833333f, f2 * 1.0f), new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 1.0f, f2 * 0.6666667f), new PointF(f * 0.5833333f, f2 * 0.6666667f)});
        addLayoutAndReset7.add(new PointF[]{new PointF(f * 1.0f, f2 * 0.33333334f), new PointF(f * 0.5833333f, f2 * 0.33333334f), new PointF(f * 0.5833333f, f2 * 0.6666667f), new PointF(f * 1.0f, f2 * 0.6666667f)});
        addLayoutAndReset7.add(new PointF[]{new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 0.41666666f, f2 * 0.0f), new PointF(f * 0.41666666f, f2 * 0.33333334f), new PointF(f * 1.0f, f2 * 0.33333334f)});
        addLayoutAndReset7.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 0.41666666f, f2 * 0.0f), new PointF(f * 0.41666666f, f2 * 0.33333334f), new PointF(f * 0.0f, f2 * 0.33333334f)});
        ArrayList<PointF[]> addLayoutAndReset8 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset7, this.layouts);
        // Twenty-third layout: a full-height left column of width 1/3. The remaining two columns
        // are each split at half height, giving four cells.
        addLayoutAndReset8.add(new PointF[]{new PointF(f * 0.0f, f2 * 1.0f), new PointF(f * 0.33333334f, f2 * 1.0f), new PointF(f * 0.33333334f, f2 * 0.0f), new PointF(f * 0.0f, f2 * 0.0f)});
        addLayoutAndReset8.add(new PointF[]{new PointF(f * 0.6666667f, f2 * 0.0f), new PointF(f * 0.33333334f, f2 * 0.0f), new PointF(f * 0.33333334f, f2 * 0.5f), new PointF(f * 0.6666667f, f2 * 0.5f)});
        addLayoutAndReset8.add(new PointF[]{new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 0.6666667f, f2 * 0.0f), new PointF(f * 0.6666667f, f2 * 0.5f), new PointF(f * 1.0f, f2 * 0.5f)});
        addLayoutAndReset8.add(new PointF[]{new PointF(f * 0.6666667f, f2 * 1.0f), new PointF(f * 0.6666667f, f2 * 0.5f), new PointF(f * 0.33333334f, f2 * 0.5f), new PointF(f * 0.33333334f, f2 * 1.0f)});
        addLayoutAndReset8.add(new PointF[]{new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 1.0f, f2 * 0.5f), new PointF(f * 0.6666667f, f2 * 0.5f), new PointF(f * 0.6666667f, f2 * 1.0f)});
        ArrayList<PointF[]> addLayoutAndReset9 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset8, this.layouts);
        // Twenty-fourth layout: a top row of three columns, each 0.41666666 tall, above a bottom
        // row split at x = 2/3. At h = 1200 the horizontal cut sits at y = 500.
        addLayoutAndReset9.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 0.0f, f2 * 0.41666666f), new PointF(f * 0.33333334f, f2 * 0.41666666f), new PointF(f * 0.33333334f, f2 * 0.0f)});
        addLayoutAndReset9.add(new PointF[]{new PointF(f * 0.6666667f, f2 * 0.0f), new PointF(f * 0.6666667f, f2 * 0.41666666f), new PointF(f * 0.33333334f, f2 * 0.41666666f), new PointF(f * 0.33333334f, f2 * 0.0f)});
        addLayoutAndReset9.add(new PointF[]{new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 0.6666667f, f2 * 0.0f), new PointF(f * 0.6666667f, f2 * 0.41666666f), new PointF(f * 1.0f, f2 * 0.41666666f)});
        addLayoutAndReset9.add(new PointF[]{new PointF(f * 0.0f, f2 * 1.0f), new PointF(f * 0.6666667f, f2 * 1.0f), new PointF(f * 0.6666667f, f2 * 0.41666666f), new PointF(f * 0.0f, f2 * 0.41666666f)});
        addLayoutAndReset9.add(new PointF[]{new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 1.0f, f2 * 0.41666666f), new PointF(f * 0.6666667f, f2 * 0.41666666f), new PointF(f * 0.6666667f, f2 * 1.0f)});
        ArrayList<PointF[]> addLayoutAndReset10 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset9, this.layouts);
        // Twenty-fifth layout: a full-height left block 0.5833333 wide beside a right column of
        // four rows, each 0.25 tall. At h = 800 the rows end at 200, 400, 600 and 800.
        addLayoutAndReset10.add(new PointF[]{new PointF(f * 0.0f, f2 * 1.0f), new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 0.5833333f, f2 * 0.0f), new PointF(f * 0.5833333f, f2 * 1.0f)});
        addLayoutAndReset10.add(new PointF[]{new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 0.5833333f, f2 * 0.0f), new PointF(f * 0.5833333f, f2 * 0.25f), new PointF(f * 1.0f, f2 * 0.25f)});
        addLayoutAndReset10.add(new PointF[]{new PointF(f * 0.5833333f, f2 * 0.25f), new PointF(f * 0.5833333f, f2 * 0.5f), new PointF(f * 1.0f, f2 * 0.5f), new PointF(f * 1.0f, f2 * 0.25f)});
        addLayoutAndReset10.add(new PointF[]{new PointF(f * 0.5833333f, f2 * 0.5f), new PointF(f * 0.5833333f, f2 * 0.75f), new PointF(f * 1.0f, f2 * 0.75f), new PointF(f * 1.0f, f2 * 0.5f)});
        addLayoutAndReset10.add(new PointF[]{new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 1.0f, f2 * 0.75f), new PointF(f * 0.5833333f, f2 * 0.75f), new PointF(f * 0.5833333f, f2 * 1.0f)});
        ArrayList<PointF[]> addLayoutAndReset11 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset10, this.layouts);
        // Twenty-sixth layout: a full-width top band of height 1/3 above two rows, each split at x
        // = 0.5.
        addLayoutAndReset11.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.33333334f), new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.33333334f)});
        addLayoutAndReset11.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.33333334f), new PointF(f * 0.0f, f2 * 0.6666667f), new PointF(f * 0.5f, f2 * 0.6666667f), new PointF(f * 0.5f, f2 * 0.33333334f)});
        addLayoutAndReset11.add(new PointF[]{new PointF(f * 0.5f, f2 * 0.6666667f), new PointF(f * 1.0f, f2 * 0.6666667f), new PointF(f * 1.0f, f2 * 0.33333334f), new PointF(f * 0.5f, f2 * 0.33333334f)});
        addLayoutAndReset11.add(new PointF[]{new PointF(f * 0.0f, f2 * 1.0f), new PointF(f * 0.5f, f2 * 1.0f), new PointF(f * 0.5f, f2 * 0.6666667f), new PointF(f * 0.0f, f2 * 0.6666667f)});
        addLayoutAndReset11.add(new PointF[]{new PointF(f * 0.5f, f2 * 1.0f), new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 1.0f, f2 * 0.6666667f), new PointF(f * 0.5f, f2 * 0.6666667f)});
        ArrayList<PointF[]> addLayoutAndReset12 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset11, this.layouts);
        // Twenty-seventh layout: the twenty-sixth flipped vertically, with two split rows on top
        // and a full-width band from y = 2/3 to 1.
        addLayoutAndReset12.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 0.0f, f2 * 0.33333334f), new PointF(f * 0.5f, f2 * 0.33333334f), new PointF(f * 0.5f, f2 * 0.0f)});
        addLayoutAndReset12.add(new PointF[]{new PointF(f * 0.5f, f2 * 0.33333334f), new PointF(f * 1.0f, f2 * 0.33333334f), new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 0.5f, f2 * 0.0f)});
        addLayoutAndReset12.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.6666667f), new PointF(f * 0.5f, f2 * 0.6666667f), new PointF(f * 0.5f, f2 * 0.33333334f), new PointF(f * 0.0f, f2 * 0.33333334f)});
        addLayoutAndReset12.add(new PointF[]{new PointF(f * 0.5f, f2 * 0.6666667f), new PointF(f * 1.0f, f2 * 0.6666667f), new PointF(f * 1.0f, f2 * 0.33333334f), new PointF(f * 0.5f, f2 * 0.33333334f)});
        addLayoutAndReset12.add(new PointF[]{new PointF(f * 0.0f, f2 * 1.0f), new PointF(f * 0.0f, f2 * 0.6666667f), new PointF(f * 1.0f, f2 * 0.6666667f), new PointF(f * 1.0f, f2 * 1.0f)});
        ArrayList<PointF[]> addLayoutAndReset13 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset12, this.layouts);
        // Twenty-eighth layout: three bands of 1/3. The middle band is cut at x = 0.41666666, the
        // bottom band is whole, and the top band is cut at x = 0.5833333, so the two cuts are 1/6
        // apart.
        addLayoutAndReset13.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.6666667f), new PointF(f * 0.41666666f, f2 * 0.6666667f), new PointF(f * 0.41666666f, f2 * 0.33333334f), new PointF(f * 0.0f, f2 * 0.33333334f)});
        addLayoutAndReset13.add(new PointF[]{new PointF(f * 0.41666666f, f2 * 0.6666667f), new PointF(f * 1.0f, f2 * 0.6666667f), new PointF(f * 1.0f, f2 * 0.33333334f), new PointF(f * 0.41666666f, f2 * 0.33333334f)});
        addLayoutAndReset13.add(new PointF[]{new PointF(f * 0.0f, f2 * 1.0f), new PointF(f * 0.0f, f2 * 0.6666667f), new PointF(f * 1.0f, f2 * 0.6666667f), new PointF(f * 1.0f, f2 * 1.0f)});
        addLayoutAndReset13.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.33333334f), new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 0.5833333f, f2 * 0.0f), new PointF(f * 0.5833333f, f2 * 0.33333334f)});
        addLayoutAndReset13.add(new PointF[]{new PointF(f * 1.0f, f2 * 0.33333334f), new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 0.5833333f, f2 * 0.0f), new PointF(f * 0.5833333f, f2 * 0.33333334f)});
        ArrayList<PointF[]> addLayoutAndReset14 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset13, this.layouts);
        // Twenty-ninth layout: the cut positions of the twenty-eighth moved to other bands. The
        // top band is cut at 0.5833333, the bottom band at 0.41666666, and the middle band is
        // whole.
        addLayoutAndReset14.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.33333334f), new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 0.5833333f, f2 * 0.0f), new PointF(f * 0.5833333f, f2 * 0.33333334f)});
        addLayoutAndReset14.add(new PointF[]{new PointF(f * 1.0f, f2 * 0.33333334f), new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 0.5833333f, f2 * 0.0f), new PointF(f * 0.5833333f, f2 * 0.33333334f)});
        addLayoutAndReset14.add(new PointF[]{new PointF(f * 0.0f, f2 * 1.0f), new PointF(f * 0.0f, f2 * 0.6666667f), new PointF(f * 0.41666666f, f2 * 0.6666667f), new PointF(f * 0.41666666f, f2 * 1.0f)});
        addLayoutAndReset14.add(new PointF[]{new PointF(f * 0.41666666f, f2 * 0.6666667f), new PointF(f * 1.0f, f2 * 0.6666667f), new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 0.41666666f, f2 * 1.0f)});
        addLayoutAndReset14.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.6666667f), new PointF(f * 0.0f, f2 * 0.33333334f), new PointF(f * 1.0f, f2 * 0.33333334f), new PointF(f * 1.0f, f2 * 0.6666667f)});
        ArrayList<PointF[]> addLayoutAndReset15 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset14, this.layouts);
        // Thirtieth layout: three bands of 1/3, with the top and bottom bands each halved at x =
        // 0.5 and the middle band whole.
        addLayoutAndReset15.add(new PointF[]{new PointF(f * 0.0f, f2 * 1.0f), new PointF(f * 0.0f, f2 * 0.6666667f), new PointF(f * 0.5f, f2 * 0.6666667f), new PointF(f * 0.5f, f2 * 1.0f)});
        addLayoutAndReset15.add(new PointF[]{new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 1.0f, f2 * 0.6666667f), new PointF(f * 0.5f, f2 * 0.6666667f), new PointF(f * 0.5f, f2 * 1.0f)});
        addLayoutAndReset15.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.33333334f), new PointF(f * 1.0f, f2 * 0.33333334f), new PointF(f * 1.0f, f2 * 0.6666667f), new PointF(f * 0.0f, f2 * 0.6666667f)});
        addLayoutAndReset15.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.33333334f), new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 0.5f, f2 * 0.0f), new PointF(f * 0.5f, f2 * 0.33333334f)});
        addLayoutAndReset15.add(new PointF[]{new PointF(f * 0.5f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.33333334f), new PointF(f * 0.5f, f2 * 0.33333334f)});
        ArrayList<PointF[]> addLayoutAndReset16 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset15, this.layouts);
        // Thirty-first layout: a top row split by a slanted cut from (0.5833333, 0) to (0.5, 0.5).
        // Below it is a bottom row of three trapezoids whose cuts lean outward from x = 0.25 and
        // 0.75 at mid-height to 1/3 and 2/3 at the bottom.
        addLayoutAndReset16.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 0.5833333f, f2 * 0.0f), new PointF(f * 0.5f, f2 * 0.5f), new PointF(f * 0.0f, f2 * 0.5f)});
        addLayoutAndReset16.add(new PointF[]{new PointF(f * 0.5833333f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.5f), new PointF(f * 0.5f, f2 * 0.5f)});
        addLayoutAndReset16.add(new PointF[]{new PointF(f * 0.75f, f2 * 0.5f), new PointF(f * 1.0f, f2 * 0.5f), new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 0.6666667f, f2 * 1.0f)});
        addLayoutAndReset16.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.5f), new PointF(f * 0.25f, f2 * 0.5f), new PointF(f * 0.33333334f, f2 * 1.0f), new PointF(f * 0.0f, f2 * 1.0f)});
        // The middle trapezoid reuses all four cut endpoints. At w = 1200 its top edge runs from
        // 300 to 900 and its bottom edge from 400 to 800.
        addLayoutAndReset16.add(new PointF[]{new PointF(f * 0.25f, f2 * 0.5f), new PointF(f * 0.75f, f2 * 0.5f), new PointF(f * 0.6666667f, f2 * 1.0f), new PointF(f * 0.33333334f, f2 * 1.0f)});
        ArrayList<PointF[]> addLayoutAndReset17 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset16, this.layouts);
        // Thirty-second layout: top and bottom pieces with slanted inner edges, with three pieces
        // between them. The upper boundary follows y = 1/6 + x/4, giving 0.25 at x = 1/3 and 1/3
        // at x = 2/3, the exact vertices used below.
        addLayoutAndReset17.add(new PointF[]{new PointF(f * 0.0f, f2 * 1.0f), new PointF(f * 0.0f, f2 * 0.8333333f), new PointF(f * 1.0f, f2 * 0.5833333f), new PointF(f * 1.0f, f2 * 1.0f)});
        addLayoutAndReset17.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.16666667f), new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.41666666f)});
        // The lower boundary follows y = 5/6 - x/4, giving 0.75 at x = 1/3 and 2/3 at x = 2/3.
        // This matches the bottom piece's edge from (0, 0.8333333) to (1, 0.5833333).
        addLayoutAndReset17.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.8333333f), new PointF(f * 0.0f, f2 * 0.16666667f), new PointF(f * 0.33333334f, f2 * 0.25f), new PointF(f * 0.33333334f, f2 * 0.75f)});
        addLayoutAndReset17.add(new PointF[]{new PointF(f * 0.33333334f, f2 * 0.25f), new PointF(f * 0.6666667f, f2 * 0.33333334f), new PointF(f * 0.6666667f, f2 * 0.6666667f), new PointF(f * 0.33333334f, f2 * 0.75f)});
        addLayoutAndReset17.add(new PointF[]{new PointF(f * 0.6666667f, f2 * 0.33333334f), new PointF(f * 1.0f, f2 * 0.41666666f), new PointF(f * 1.0f, f2 * 0.5833333f), new PointF(f * 0.6666667f, f2 * 0.6666667f)});
        ArrayList<PointF[]> addLayoutAndReset18 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset17, this.layouts);
        // Thirty-third layout: the thirty-second mirrored vertically. The top piece's lower edge
        // runs from (0, 0.41666666) to (1, 0.16666667), that is y = 5/12 - x/4, which gives 1/3 at
        // x = 1/3 and 0.25 at x = 2/3.
        addLayoutAndReset18.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.41666666f), new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.16666667f)});
        addLayoutAndReset18.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.5833333f), new PointF(f * 1.0f, f2 * 0.8333333f), new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 0.0f, f2 * 1.0f)});
        addLayoutAndReset18.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.5833333f), new PointF(f * 0.0f, f2 * 0.41666666f), new PointF(f * 0.33333334f, f2 * 0.33333334f), new PointF(f * 0.33333334f, f2 * 0.6666667f)});
        addLayoutAndReset18.add(new PointF[]{new PointF(f * 0.33333334f, f2 * 0.33333334f), new PointF(f * 0.6666667f, f2 * 0.25f), new PointF(f * 0.6666667f, f2 * 0.75f), new PointF(f * 0.33333334f, f2 * 0.6666667f)});
        addLayoutAndReset18.add(new PointF[]{new PointF(f * 0.6666667f, f2 * 0.25f), new PointF(f * 1.0f, f2 * 0.16666667f), new PointF(f * 1.0f, f2 * 0.8333333f), new PointF(f * 0.6666667f, f2 * 0.75f)});
        ArrayList<PointF[]> addLayoutAndReset19 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset18, this.layouts);
        // Thirty-fourth layout: three bands of 1/3. The top band is cut on a slant from (1/3, 0)
        // to (0.41666666, 1/3), the bottom band from (0.5833333, 2/3) to (2/3, 1), and the middle
        // band is whole.
        addLayoutAndReset19.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 0.33333334f, f2 * 0.0f), new PointF(f * 0.41666666f, f2 * 0.33333334f), new PointF(f * 0.0f, f2 * 0.33333334f)});
        addLayoutAndReset19.add(new PointF[]{new PointF(f * 0.33333334f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.33333334f), new PointF(f * 0.41666666f, f2 * 0.33333334f)});
        addLayoutAndReset19.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.33333334f), new PointF(f * 1.0f, f2 * 0.33333334f), new PointF(f * 1.0f, f2 * 0.6666667f), new PointF(f * 0.0f, f2 * 0.6666667f)});
        addLayoutAndReset19.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.6666667f), new PointF(f * 0.5833333f, f2 * 0.6666667f), new PointF(f * 0.6666667f, f2 * 1.0f), new PointF(f * 0.0f, f2 * 1.0f)});
        addLayoutAndReset19.add(new PointF[]{new PointF(f * 0.5833333f, f2 * 0.6666667f), new PointF(f * 1.0f, f2 * 0.6666667f), new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 0.6666667f, f2 * 1.0f)});
        ArrayList<PointF[]> addLayoutAndReset20 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset19, this.layouts);
        // Thirty-fifth layout: full-width top and bottom bands of height 1/3, with the middle band
        // cut into three cells of 1/3 by 1/3.
        addLayoutAndReset20.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 0.33333334f), new PointF(f * 0.0f, f2 * 0.33333334f)});
        addLayoutAndReset20.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.6666667f), new PointF(f * 1.0f, f2 * 0.6666667f), new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 0.0f, f2 * 1.0f)});
        addLayoutAndReset20.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.33333334f), new PointF(f * 0.33333334f, f2 * 0.33333334f), new PointF(f * 0.33333334f, f2 * 0.6666667f), new PointF(f * 0.0f, f2 * 0.6666667f)});
        addLayoutAndReset20.add(new PointF[]{new PointF(f * 0.33333334f, f2 * 0.33333334f), new PointF(f * 0.6666667f, f2 * 0.33333334f), new PointF(f * 0.6666667f, f2 * 0.6666667f), new PointF(f * 0.33333334f, f2 * 0.6666667f)});
        addLayoutAndReset20.add(new PointF[]{new PointF(f * 0.6666667f, f2 * 0.33333334f), new PointF(f * 1.0f, f2 * 0.33333334f), new PointF(f * 1.0f, f2 * 0.6666667f), new PointF(f * 0.6666667f, f2 * 0.6666667f)});
        // The last list is wrapped and added straight to layouts with no helper call, so no new
        // list is created after it and no fields are set on it.
        this.layouts.add(new ImageCollageLayout(addLayoutAndReset20));
    }
}
