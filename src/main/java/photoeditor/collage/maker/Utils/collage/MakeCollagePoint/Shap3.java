/*
 * Precomputes a catalogue of collage layouts, each splitting a w-by-h area into three PointF
 * polygons whose corners are fixed fractions of the width and height. The constructor fills one
 * layout's polygon list, passes it with this.layouts to a CollageDrawingUtils helper, and writes
 * the next layout's cells into the list that helper returns, so the helper calls chain from one
 * list to the next. Blocks that set enabled to false, mask pairs or a selected index first wrap
 * their list in an ImageCollageLayout; the rest go to the helper as bare lists. The final layout
 * is appended to this.layouts directly.
 */
package photoeditor.collage.maker.Utils.collage.MakeCollagePoint;

import android.graphics.PointF;

import app.collage.util.CollageDrawingUtils;

import java.util.ArrayList;

/**
 * All work happens in the constructor, and its result is the inherited layouts field, filled
 * during construction.
 */
public class Shap3 extends ImageCollageShap {
    // Builds the three-cell layouts; each block lists the cell polygons of one layout.
    public Shap3(int w, int h) {
        // Assigned first because every helper call below receives this.layouts; any earlier
        // contents of the inherited field are replaced by this new list.
        this.layouts = new ArrayList<>();
        new ArrayList<>();
        // Holds only the first layout's polygons; each later layout is written into the list
        // returned by the previous helper call.
        ArrayList<PointF[]> points = new ArrayList<>();
        // Converted to float once so the fractional products below keep their fractions; the
        // 900-by-600 examples in these comments give xThird = 300 and yHalf = 300.
        float width = (float) w;
        float height = (float) h;
        // 0.33333334f is the float nearest one third, so xThird is 300 for a width of 900 but can
        // differ from an exact third by a rounding step for other widths.
        float xThird = 0.33333334f * width;
        // right and bottom multiply by 1.0 and top by 0.0, so they equal the full width, the full
        // height and zero; the polygons name edges through these variables.
        float right = width * 1.0f;
        float bottom = height * 1.0f;
        float top = height * 0.0f;
        // Cell 0 is the right two-thirds at full height; for 900 by 600 its corners are (300,600),
        // (900,600), (900,0) and (300,0).
        points.add(new PointF[]{new PointF(xThird, bottom), new PointF(right, bottom), new PointF(right, top), new PointF(xThird, top)});
        float left = 0.0f * width;
        float yHalf = height * 0.5f;
        // Cells 1 and 2 split the left third at yHalf, bottom piece first; for 900 by 600 cell 1
        // covers y 300 to 600 and cell 2 covers y 0 to 300, so the three cells tile the rectangle
        // without overlap.
        points.add(new PointF[]{new PointF(left, bottom), new PointF(xThird, bottom), new PointF(xThird, yHalf), new PointF(left, yHalf)});
        points.add(new PointF[]{new PointF(left, yHalf), new PointF(left, top), new PointF(xThird, top), new PointF(xThird, yHalf)});
        // The first list goes over as a bare polygon list, and writing continues in the returned
        // list, so points must be complete before this call.
        ArrayList<PointF[]> points1 = CollageDrawingUtils.addLayoutAndReset(points, this.layouts);
        // Cells 0 and 1 are the top and bottom halves at full width, and the inset cell added
        // after them lies over both, so the cells of one layout are not required to be disjoint.
        points1.add(new PointF[]{new PointF(left, top), new PointF(left, yHalf), new PointF(right, yHalf), new PointF(right, top)});
        points1.add(new PointF[]{new PointF(left, yHalf), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, yHalf)});
        // These inset bounds are reused by several later layouts; for 900 by 600 they give x 180
        // to 720 and y 120 to 480.
        float xInset = width * 0.2f;
        float yInset = 0.2f * height;
        float yInsetEnd = height * 0.8f;
        float xInsetEnd = width * 0.8f;
        points1.add(new PointF[]{new PointF(xInset, yInset), new PointF(xInset, yInsetEnd), new PointF(xInsetEnd, yInsetEnd), new PointF(xInsetEnd, yInset)});
        // Wrapped in an ImageCollageLayout because this layout is configured further before
        // handoff.
        ImageCollageLayout layout = new ImageCollageLayout(points1);
        layout.enabled = false;
        // Unlike addMaskPair, this call receives the layout as well as its maskPairs list; the
        // first argument 2 matches the inset polygon's position in points1.
        CollageDrawingUtils.addMaskPairAndApply(2, 0, layout.maskPairs, layout, 2);
        // addLayoutToList takes the configured layout and returns a new list, which the next block
        // fills; the order of these calls fixes the order in which layouts are handed over.
        ArrayList<PointF[]> points2 = CollageDrawingUtils.addLayoutToList(this.layouts, layout);
        // Three overlapping full-width bands: with height 1000, cell 0 runs from 0 to about 416,
        // cell 1 from 250 to 768 and cell 2 from 600 to 1000, so neighbouring bands share strips
        // about 166 and 168 units tall.
        points2.add(new PointF[]{new PointF(left, height * 0.41601562f), new PointF(right, height * 0.41601562f), new PointF(right, top), new PointF(left, top)});
        float yQuarter = height * 0.25f;
        points2.add(new PointF[]{new PointF(left, 0.768f * height), new PointF(left, yQuarter), new PointF(right, yQuarter), new PointF(right, 0.768f * height)});
        points2.add(new PointF[]{new PointF(left, bottom), new PointF(left, 0.6f * height), new PointF(right, 0.6f * height), new PointF(right, bottom)});
        // Every configured block keeps this order: construct the layout, set enabled, attach mask
        // pairs or a selected index, then hand it to addLayoutToList.
        ImageCollageLayout layout1 = new ImageCollageLayout(points2);
        layout1.enabled = false;
        // Each band gets its own mask pair, the first argument matching the band's position in
        // points2; the second values are constants passed through unchanged.
        CollageDrawingUtils.addMaskPair(0, 105, layout1.maskPairs);
        CollageDrawingUtils.addMaskPair(1, 106, layout1.maskPairs);
        CollageDrawingUtils.addMaskPair(2, 107, layout1.maskPairs);
        ArrayList<PointF[]> points3 = CollageDrawingUtils.addLayoutToList(this.layouts, layout1);
        // Two overlapping full-height columns, x 0 to about 0.697w and about 0.313w to w, with
        // cell 2 a centred rectangle over both; for width 1000 the columns share x 313 to 697.
        points3.add(new PointF[]{new PointF(left, top), new PointF(0.6972656f * width, top), new PointF(0.6972656f * width, bottom), new PointF(left, bottom)});
        points3.add(new PointF[]{new PointF(0.31345314f * width, top), new PointF(right, top), new PointF(right, bottom), new PointF(0.31345314f * width, bottom)});
        points3.add(new PointF[]{new PointF(0.142f * width, height * 0.182f), new PointF(width * 0.84f, height * 0.182f), new PointF(width * 0.84f, 0.805f * height), new PointF(0.142f * width, 0.805f * height)});
        ImageCollageLayout layout2 = new ImageCollageLayout(points3);
        layout2.enabled = false;
        // Cells 0 and 1 get plain mask pairs, while cell 2 goes through addMaskPairAndApply with
        // the layout, the same call used for the overlay cell of points1.
        CollageDrawingUtils.addMaskPair(0, 75, layout2.maskPairs);
        CollageDrawingUtils.addMaskPair(1, 77, layout2.maskPairs);
        CollageDrawingUtils.addMaskPairAndApply(2, 76, layout2.maskPairs, layout2, 2);
        ArrayList<PointF[]> points4 = CollageDrawingUtils.addLayoutToList(this.layouts, layout2);
        // xHalf and the quarter values below are shared by many later blocks, so changing one
        // reshapes every layout that uses it.
        float xHalf = width * 0.5f;
        // Left and right halves, then a diamond at the edge midpoints of a centred half-size box:
        // for 900 by 600 its corners are (225,300), (450,450), (675,300) and (450,150), straddling
        // the split at x 450.
        points4.add(new PointF[]{new PointF(left, top), new PointF(left, bottom), new PointF(xHalf, bottom), new PointF(xHalf, top)});
        points4.add(new PointF[]{new PointF(xHalf, top), new PointF(xHalf, bottom), new PointF(right, bottom), new PointF(right, top)});
        float xQuarter = width * 0.25f;
        float yThreeQuarter = height * 0.75f;
        float xThreeQuarter = 0.75f * width;
        points4.add(new PointF[]{new PointF(xQuarter, yHalf), new PointF(xHalf, yThreeQuarter), new PointF(xThreeQuarter, yHalf), new PointF(xHalf, yQuarter)});
        ImageCollageLayout layout3 = new ImageCollageLayout(points4);
        layout3.enabled = false;
        // The argument 2 matches the diamond's position in points4; this layout gets no mask
        // pairs.
        layout3.setSelectedIndex(2);
        ArrayList<PointF[]> points5 = CollageDrawingUtils.addLayoutToList(this.layouts, layout3);
        // Left half plus the right half split at yHalf into top and bottom cells; the three
        // polygons tile the area with no overlap.
        points5.add(new PointF[]{new PointF(left, top), new PointF(left, bottom), new PointF(xHalf, bottom), new PointF(xHalf, top)});
        points5.add(new PointF[]{new PointF(xHalf, top), new PointF(xHalf, yHalf), new PointF(right, yHalf), new PointF(right, top)});
        // Storing the array in a local before adding it has the same effect as the inline form
        // used for the other cells.
        PointF[] bottomRight = new PointF[]{new PointF(xHalf, yHalf), new PointF(xHalf, bottom), new PointF(right, bottom), new PointF(right, yHalf)};
        points5.add(bottomRight);
        ImageCollageLayout layout4 = new ImageCollageLayout(points5);
        layout4.enabled = false;
        CollageDrawingUtils.addMaskPair(0, 99, layout4.maskPairs);
        CollageDrawingUtils.addMaskPair(1, 100, layout4.maskPairs);
        CollageDrawingUtils.addMaskPair(2, 101, layout4.maskPairs);
        ArrayList<PointF[]> points6 = CollageDrawingUtils.addLayoutToList(this.layouts, layout4);
        // The top cell reaches 0.65h while the bottom cells start at yHalf, so for height 600 cell
        // 0 runs to 390 and overlaps both bottom cells between 300 and 390.
        points6.add(new PointF[]{new PointF(left, top), new PointF(left, 0.65f * height), new PointF(right, 0.65f * height), new PointF(right, top)});
        points6.add(new PointF[]{new PointF(left, yHalf), new PointF(left, bottom), new PointF(xHalf, bottom), new PointF(xHalf, yHalf)});
        points6.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xHalf, bottom), new PointF(right, bottom), new PointF(right, yHalf)});
        ImageCollageLayout layout5 = new ImageCollageLayout(points6);
        layout5.enabled = false;
        CollageDrawingUtils.addMaskPair(0, 102, layout5.maskPairs);
        CollageDrawingUtils.addMaskPair(1, 103, layout5.maskPairs);
        CollageDrawingUtils.addMaskPair(2, 104, layout5.maskPairs);
        ArrayList<PointF[]> points7 = CollageDrawingUtils.addLayoutToList(this.layouts, layout5);
        // Same halves as points4, but cell 2 is the 0.2 to 0.8 inset rectangle instead of a
        // diamond.
        points7.add(new PointF[]{new PointF(left, top), new PointF(left, bottom), new PointF(xHalf, bottom), new PointF(xHalf, top)});
        points7.add(new PointF[]{new PointF(xHalf, top), new PointF(xHalf, bottom), new PointF(right, bottom), new PointF(right, top)});
        points7.add(new PointF[]{new PointF(xInset, yInset), new PointF(xInset, yInsetEnd), new PointF(xInsetEnd, yInsetEnd), new PointF(xInsetEnd, yInset)});
        ImageCollageLayout layout6 = new ImageCollageLayout(points7);
        layout6.enabled = false;
        CollageDrawingUtils.addMaskPairAndApply(2, 9, layout6.maskPairs, layout6, 2);
        ArrayList<PointF[]> points8 = CollageDrawingUtils.addLayoutToList(this.layouts, layout6);
        // Horizontal halves with the same inset over them; only the split direction and the second
        // value given for cell 2 differ from points7.
        points8.add(new PointF[]{new PointF(left, top), new PointF(left, yHalf), new PointF(right, yHalf), new PointF(right, top)});
        points8.add(new PointF[]{new PointF(left, yHalf), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, yHalf)});
        points8.add(new PointF[]{new PointF(xInset, yInset), new PointF(xInset, yInsetEnd), new PointF(xInsetEnd, yInsetEnd), new PointF(xInsetEnd, yInset)});
        ImageCollageLayout layout7 = new ImageCollageLayout(points8);
        layout7.enabled = false;
        CollageDrawingUtils.addMaskPairAndApply(2, 1, layout7.maskPairs, layout7, 2);
        ArrayList<PointF[]> points9 = CollageDrawingUtils.addLayoutToList(this.layouts, layout7);
        // Left column to 0.58w split at yHalf, and a right cell from 0.42w to the edge spanning
        // 0.25h to 0.75h; for width 1000 the right cell overlaps both left cells between x 420 and
        // 580.
        points9.add(new PointF[]{new PointF(left, top), new PointF(left, yHalf), new PointF(0.58f * width, yHalf), new PointF(0.58f * width, top)});
        points9.add(new PointF[]{new PointF(left, yHalf), new PointF(left, bottom), new PointF(0.58f * width, bottom), new PointF(0.58f * width, yHalf)});
        points9.add(new PointF[]{new PointF(0.42f * width, yQuarter), new PointF(0.42f * width, yThreeQuarter), new PointF(right, yThreeQuarter), new PointF(right, yQuarter)});
        ImageCollageLayout layout8 = new ImageCollageLayout(points9);
        layout8.enabled = false;
        // All three cells get the same second value here, and the next two masked layouts likewise
        // give one shared value to every cell.
        CollageDrawingUtils.addMaskPair(0, 9, layout8.maskPairs);
        CollageDrawingUtils.addMaskPair(1, 9, layout8.maskPairs);
        CollageDrawingUtils.addMaskPair(2, 9, layout8.maskPairs);
        ArrayList<PointF[]> points10 = CollageDrawingUtils.addLayoutToList(this.layouts, layout8);
        // Mirror of the previous arrangement: the right column starts at 0.46w and is split at
        // yHalf, and the left cell reaches 0.54w over the middle half of the height, an overlap of
        // 0.08w.
        points10.add(new PointF[]{new PointF(0.46f * width, top), new PointF(0.46f * width, yHalf), new PointF(right, yHalf), new PointF(right, top)});
        points10.add(new PointF[]{new PointF(right, yHalf), new PointF(right, bottom), new PointF(0.46f * width, bottom), new PointF(0.46f * width, yHalf)});
        points10.add(new PointF[]{new PointF(left, yQuarter), new PointF(left, yThreeQuarter), new PointF(0.54f * width, yThreeQuarter), new PointF(0.54f * width, yQuarter)});
        ImageCollageLayout layout9 = new ImageCollageLayout(points10);
        layout9.enabled = false;
        CollageDrawingUtils.addMaskPair(0, 0, layout9.maskPairs);
        CollageDrawingUtils.addMaskPair(1, 0, layout9.maskPairs);
        CollageDrawingUtils.addMaskPair(2, 0, layout9.maskPairs);
        ArrayList<PointF[]> points11 = CollageDrawingUtils.addLayoutToList(this.layouts, layout9);
        // Margins pull the cells inward: with 1000 by 1000, cell 0 is x 20 to 500 and y 20 to 500,
        // cell 1 is x 520 to 1000 at the same height, and cell 2 is x 0 to 1000 and y 480 to 980,
        // leaving a 20-unit gap between the top cells and a 20-unit overlap with cell 2.
        points11.add(new PointF[]{new PointF(width * 0.02f, height * 0.02f), new PointF(width * 0.02f, yHalf), new PointF(xHalf, yHalf), new PointF(xHalf, height * 0.02f)});
        points11.add(new PointF[]{new PointF(width * 0.52f, height * 0.02f), new PointF(right, height * 0.02f), new PointF(right, yHalf), new PointF(width * 0.52f, yHalf)});
        points11.add(new PointF[]{new PointF(left, height * 0.48f), new PointF(right, height * 0.48f), new PointF(right, height * 0.98f), new PointF(left, height * 0.98f)});
        ImageCollageLayout layout10 = new ImageCollageLayout(points11);
        layout10.enabled = false;
        CollageDrawingUtils.addMaskPair(0, 1, layout10.maskPairs);
        CollageDrawingUtils.addMaskPair(1, 1, layout10.maskPairs);
        CollageDrawingUtils.addMaskPair(2, 1, layout10.maskPairs);
        ArrayList<PointF[]> points12 = CollageDrawingUtils.addLayoutToList(this.layouts, layout10);
        // Repeats the points7 geometry exactly; only the second value passed for cell 2 differs.
        points12.add(new PointF[]{new PointF(left, top), new PointF(left, bottom), new PointF(xHalf, bottom), new PointF(xHalf, top)});
        points12.add(new PointF[]{new PointF(xHalf, top), new PointF(xHalf, bottom), new PointF(right, bottom), new PointF(right, top)});
        points12.add(new PointF[]{new PointF(xInset, yInset), new PointF(xInset, yInsetEnd), new PointF(xInsetEnd, yInsetEnd), new PointF(xInsetEnd, yInset)});
        ImageCollageLayout layout11 = new ImageCollageLayout(points12);
        layout11.enabled = false;
        CollageDrawingUtils.addMaskPairAndApply(2, 1, layout11.maskPairs, layout11, 2);
        ArrayList<PointF[]> points13 = CollageDrawingUtils.addLayoutToList(this.layouts, layout11);
        // 0.6666667f is the float nearest two thirds; for width 900 xTwoThirds is 600.
        float xTwoThirds = width * 0.6666667f;
        // Three equal columns, but the middle column is cell 0 and the left and right columns
        // follow, so a cell's index is its list position, not its left-to-right rank.
        points13.add(new PointF[]{new PointF(xThird, bottom), new PointF(xThird, top), new PointF(xTwoThirds, top), new PointF(xTwoThirds, bottom)});
        points13.add(new PointF[]{new PointF(left, bottom), new PointF(xThird, bottom), new PointF(xThird, top), new PointF(left, top)});
        points13.add(new PointF[]{new PointF(xTwoThirds, bottom), new PointF(right, bottom), new PointF(right, top), new PointF(xTwoThirds, top)});
        // Handed over as a bare list because no enabled flag, mask pair or selected index is set
        // for this layout here.
        ArrayList<PointF[]> points14 = CollageDrawingUtils.addLayoutAndReset(points13, this.layouts);
        // Right half, then the left half split at yTwoThirds with the bottom piece first; for
        // height 600 the split falls at 400, so cell 1 is 200 tall and cell 2 is 400.
        points14.add(new PointF[]{new PointF(xHalf, bottom), new PointF(right, bottom), new PointF(right, top), new PointF(xHalf, top)});
        float yTwoThirds = 0.6666667f * height;
        points14.add(new PointF[]{new PointF(left, bottom), new PointF(xHalf, bottom), new PointF(xHalf, yTwoThirds), new PointF(left, yTwoThirds)});
        points14.add(new PointF[]{new PointF(left, yTwoThirds), new PointF(left, top), new PointF(xHalf, top), new PointF(xHalf, yTwoThirds)});
        ArrayList<PointF[]> points15 = CollageDrawingUtils.addLayoutAndReset(points14, this.layouts);
        // Horizontal halves with a centred rectangle from 0.2 to 0.8 of the width and 0.25 to 0.75
        // of the height over them; the selected index 2 matches that overlay's position.
        points15.add(new PointF[]{new PointF(left, top), new PointF(left, yHalf), new PointF(right, yHalf), new PointF(right, top)});
        points15.add(new PointF[]{new PointF(left, yHalf), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, yHalf)});
        points15.add(new PointF[]{new PointF(xInset, yQuarter), new PointF(xInset, yThreeQuarter), new PointF(xInsetEnd, yThreeQuarter), new PointF(xInsetEnd, yQuarter)});
        ImageCollageLayout layout12 = new ImageCollageLayout(points15);
        layout12.enabled = false;
        layout12.setSelectedIndex(2);
        ArrayList<PointF[]> points16 = CollageDrawingUtils.addLayoutToList(this.layouts, layout12);
        // Right third at full height, then the left two-thirds split at yHalf with the bottom
        // piece first.
        points16.add(new PointF[]{new PointF(xTwoThirds, bottom), new PointF(right, bottom), new PointF(right, top), new PointF(xTwoThirds, top)});
        points16.add(new PointF[]{new PointF(left, bottom), new PointF(xTwoThirds, bottom), new PointF(xTwoThirds, yHalf), new PointF(left, yHalf)});
        points16.add(new PointF[]{new PointF(left, yHalf), new PointF(left, top), new PointF(xTwoThirds, top), new PointF(xTwoThirds, yHalf)});
        ArrayList<PointF[]> points17 = CollageDrawingUtils.addLayoutAndReset(points16, this.layouts);
        // Left half, then the right half split at yHalf: the same geometry as points5, which
        // carries mask pairs, while this copy goes over as a bare list.
        points17.add(new PointF[]{new PointF(left, bottom), new PointF(xHalf, bottom), new PointF(xHalf, top), new PointF(left, top)});
        points17.add(new PointF[]{new PointF(xHalf, top), new PointF(xHalf, yHalf), new PointF(right, yHalf), new PointF(right, top)});
        points17.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xHalf, bottom), new PointF(right, bottom), new PointF(right, yHalf)});
        ArrayList<PointF[]> points18 = CollageDrawingUtils.addLayoutAndReset(points17, this.layouts);
        // Vertical halves under the same centred overlay as points15, again with selected index 2.
        points18.add(new PointF[]{new PointF(left, top), new PointF(left, bottom), new PointF(xHalf, bottom), new PointF(xHalf, top)});
        points18.add(new PointF[]{new PointF(xHalf, top), new PointF(xHalf, bottom), new PointF(right, bottom), new PointF(right, top)});
        points18.add(new PointF[]{new PointF(xInset, yQuarter), new PointF(xInset, yThreeQuarter), new PointF(xInsetEnd, yThreeQuarter), new PointF(xInsetEnd, yQuarter)});
        ImageCollageLayout layout13 = new ImageCollageLayout(points18);
        layout13.enabled = false;
        layout13.setSelectedIndex(2);
        ArrayList<PointF[]> points19 = CollageDrawingUtils.addLayoutToList(this.layouts, layout13);
        // Left third, then the right two-thirds split at yHalf; points20 repeats the pattern with
        // the vertical split moved to xTwoThirds.
        points19.add(new PointF[]{new PointF(left, bottom), new PointF(xThird, bottom), new PointF(xThird, top), new PointF(left, top)});
        points19.add(new PointF[]{new PointF(xThird, top), new PointF(xThird, yHalf), new PointF(right, yHalf), new PointF(right, top)});
        points19.add(new PointF[]{new PointF(xThird, yHalf), new PointF(xThird, bottom), new PointF(right, bottom), new PointF(right, yHalf)});
        ArrayList<PointF[]> points20 = CollageDrawingUtils.addLayoutAndReset(points19, this.layouts);
        points20.add(new PointF[]{new PointF(left, bottom), new PointF(xTwoThirds, bottom), new PointF(xTwoThirds, top), new PointF(left, top)});
        points20.add(new PointF[]{new PointF(xTwoThirds, top), new PointF(xTwoThirds, yHalf), new PointF(right, yHalf), new PointF(right, top)});
        points20.add(new PointF[]{new PointF(xTwoThirds, yHalf), new PointF(xTwoThirds, bottom), new PointF(right, bottom), new PointF(right, yHalf)});
        ArrayList<PointF[]> points21 = CollageDrawingUtils.addLayoutAndReset(points20, this.layouts);
        // yThird is the vertical counterpart of xThird; for height 600 it is 200, and yTwoThirds
        // is 400.
        float yThird = 0.33333334f * height;
        // Three equal bands, top to bottom, each starting at a different corner; the arrays in
        // this constructor share no fixed winding or starting vertex.
        points21.add(new PointF[]{new PointF(left, yThird), new PointF(right, yThird), new PointF(right, top), new PointF(left, top)});
        points21.add(new PointF[]{new PointF(left, yTwoThirds), new PointF(left, yThird), new PointF(right, yThird), new PointF(right, yTwoThirds)});
        points21.add(new PointF[]{new PointF(left, bottom), new PointF(left, yTwoThirds), new PointF(right, yTwoThirds), new PointF(right, bottom)});
        ArrayList<PointF[]> points22 = CollageDrawingUtils.addLayoutAndReset(points21, this.layouts);
        // Top third at full width, bottom two-thirds split at xHalf; the following blocks vary
        // which band is split and where it falls.
        points22.add(new PointF[]{new PointF(left, yThird), new PointF(right, yThird), new PointF(right, top), new PointF(left, top)});
        points22.add(new PointF[]{new PointF(left, bottom), new PointF(xHalf, bottom), new PointF(xHalf, yThird), new PointF(left, yThird)});
        points22.add(new PointF[]{new PointF(xHalf, bottom), new PointF(right, bottom), new PointF(right, yThird), new PointF(xHalf, yThird)});
        ArrayList<PointF[]> points23 = CollageDrawingUtils.addLayoutAndReset(points22, this.layouts);
        points23.add(new PointF[]{new PointF(left, bottom), new PointF(right, bottom), new PointF(right, yHalf), new PointF(left, yHalf)});
        points23.add(new PointF[]{new PointF(left, yHalf), new PointF(left, top), new PointF(xHalf, top), new PointF(xHalf, yHalf)});
        points23.add(new PointF[]{new PointF(xHalf, top), new PointF(right, top), new PointF(right, yHalf), new PointF(xHalf, yHalf)});
        ArrayList<PointF[]> points24 = CollageDrawingUtils.addLayoutAndReset(points23, this.layouts);
        // Bands at the quarter lines: for height 600, cell 0 is 0 to 150, cell 1 is 150 to 450 and
        // cell 2 is 450 to 600, so the middle band is twice as tall as each outer one.
        points24.add(new PointF[]{new PointF(left, yQuarter), new PointF(right, yQuarter), new PointF(right, top), new PointF(left, top)});
        points24.add(new PointF[]{new PointF(left, yThreeQuarter), new PointF(left, yQuarter), new PointF(right, yQuarter), new PointF(right, yThreeQuarter)});
        points24.add(new PointF[]{new PointF(left, bottom), new PointF(left, yThreeQuarter), new PointF(right, yThreeQuarter), new PointF(right, bottom)});
        ArrayList<PointF[]> points25 = CollageDrawingUtils.addLayoutAndReset(points24, this.layouts);
        points25.add(new PointF[]{new PointF(left, bottom), new PointF(right, bottom), new PointF(right, yTwoThirds), new PointF(left, yTwoThirds)});
        points25.add(new PointF[]{new PointF(left, yTwoThirds), new PointF(left, top), new PointF(xHalf, top), new PointF(xHalf, yTwoThirds)});
        points25.add(new PointF[]{new PointF(xHalf, top), new PointF(right, top), new PointF(right, yTwoThirds), new PointF(xHalf, yTwoThirds)});
        ArrayList<PointF[]> points26 = CollageDrawingUtils.addLayoutAndReset(points25, this.layouts);
        // Bottom two-thirds at full width, top third split at xHalf; for 900 by 600 each top cell
        // is 450 by 200.
        points26.add(new PointF[]{new PointF(left, bottom), new PointF(right, bottom), new PointF(right, yThird), new PointF(left, yThird)});
        points26.add(new PointF[]{new PointF(left, yThird), new PointF(left, top), new PointF(xHalf, top), new PointF(xHalf, yThird)});
        points26.add(new PointF[]{new PointF(xHalf, top), new PointF(right, top), new PointF(right, yThird), new PointF(xHalf, yThird)});
        ArrayList<PointF[]> points27 = CollageDrawingUtils.addLayoutAndReset(points26, this.layouts);
        // Diagonal layouts start here. For 900 by 600, cell 0 is the left region above the line
        // from (450,300) to (0,600), cell 1 is the triangle (450,300), (900,600), (0,600), and
        // cell 2 is the right half above the line from (450,300) to (900,600); shared edges make
        // the three tile the area.
        points27.add(new PointF[]{new PointF(left, top), new PointF(xHalf, top), new PointF(xHalf, yHalf), new PointF(left, bottom)});
        points27.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(right, bottom), new PointF(left, bottom)});
        points27.add(new PointF[]{new PointF(xHalf, top), new PointF(right, top), new PointF(right, bottom), new PointF(xHalf, yHalf)});
        // Every diagonal layout from here on gets enabled set to false but no mask pair or
        // selected index before its handoff.
        ImageCollageLayout layout14 = new ImageCollageLayout(points27);
        layout14.enabled = false;
        ArrayList<PointF[]> points28 = CollageDrawingUtils.addLayoutToList(this.layouts, layout14);
        // A top triangle with its apex at the centre, then right and left regions that each run
        // from the centre down to (xHalf,bottom).
        points28.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(xHalf, yHalf)});
        points28.add(new PointF[]{new PointF(right, top), new PointF(right, bottom), new PointF(xHalf, bottom), new PointF(xHalf, yHalf)});
        points28.add(new PointF[]{new PointF(left, top), new PointF(xHalf, yHalf), new PointF(xHalf, bottom), new PointF(left, bottom)});
        ImageCollageLayout layout15 = new ImageCollageLayout(points28);
        layout15.enabled = false;
        ArrayList<PointF[]> points29 = CollageDrawingUtils.addLayoutToList(this.layouts, layout15);
        // Cell 1 is the triangle centre, (right,top), (right,bottom); cells 0 and 2 take the rest
        // above and below, meeting along the segment from (left,yHalf) to the centre.
        points29.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(xHalf, yHalf), new PointF(left, yHalf)});
        points29.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(right, top), new PointF(right, bottom)});
        points29.add(new PointF[]{new PointF(left, yHalf), new PointF(xHalf, yHalf), new PointF(right, bottom), new PointF(left, bottom)});
        ImageCollageLayout layout16 = new ImageCollageLayout(points29);
        layout16.enabled = false;
        ArrayList<PointF[]> points30 = CollageDrawingUtils.addLayoutToList(this.layouts, layout16);
        // A left triangle with its apex at the centre, then two right-side quadrilaterals split at
        // yHalf; for 900 by 600 the triangle is (0,0), (450,300), (0,600).
        points30.add(new PointF[]{new PointF(left, top), new PointF(xHalf, yHalf), new PointF(left, bottom)});
        points30.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(right, yHalf), new PointF(xHalf, yHalf)});
        points30.add(new PointF[]{new PointF(left, bottom), new PointF(xHalf, yHalf), new PointF(right, yHalf), new PointF(right, bottom)});
        ImageCollageLayout layout17 = new ImageCollageLayout(points30);
        layout17.enabled = false;
        ArrayList<PointF[]> points31 = CollageDrawingUtils.addLayoutToList(this.layouts, layout17);
        // The centre lies on both diagonals, so the two triangles meeting there fill the
        // upper-left half exactly, and cell 2 is the lower-right half below the diagonal from
        // (right,top) to (left,bottom).
        points31.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(xHalf, yHalf)});
        points31.add(new PointF[]{new PointF(left, top), new PointF(xHalf, yHalf), new PointF(left, bottom)});
        points31.add(new PointF[]{new PointF(right, top), new PointF(right, bottom), new PointF(left, bottom)});
        ImageCollageLayout layout18 = new ImageCollageLayout(points31);
        layout18.enabled = false;
        ArrayList<PointF[]> points32 = CollageDrawingUtils.addLayoutToList(this.layouts, layout18);
        // Here the half-area triangle is cell 2, below the diagonal from (left,top) to
        // (right,bottom), and the two centre triangles fill the part above it.
        points32.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(xHalf, yHalf)});
        points32.add(new PointF[]{new PointF(right, top), new PointF(right, bottom), new PointF(xHalf, yHalf)});
        points32.add(new PointF[]{new PointF(left, top), new PointF(right, bottom), new PointF(left, bottom)});
        ImageCollageLayout layout19 = new ImageCollageLayout(points32);
        layout19.enabled = false;
        ArrayList<PointF[]> points33 = CollageDrawingUtils.addLayoutToList(this.layouts, layout19);
        // The same half-and-two-quarters split, with the large triangle, cell 2, in the
        // upper-left; the next block moves it to the upper-right as cell 0.
        points33.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(right, bottom), new PointF(left, bottom)});
        points33.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(right, top), new PointF(right, bottom)});
        points33.add(new PointF[]{new PointF(left, bottom), new PointF(left, top), new PointF(right, top)});
        ImageCollageLayout layout20 = new ImageCollageLayout(points33);
        layout20.enabled = false;
        ArrayList<PointF[]> points34 = CollageDrawingUtils.addLayoutToList(this.layouts, layout20);
        points34.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(right, bottom)});
        points34.add(new PointF[]{new PointF(left, bottom), new PointF(left, top), new PointF(xHalf, yHalf)});
        points34.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(right, bottom), new PointF(left, bottom)});
        ImageCollageLayout layout21 = new ImageCollageLayout(points34);
        layout21.enabled = false;
        ArrayList<PointF[]> points35 = CollageDrawingUtils.addLayoutToList(this.layouts, layout21);
        // Cell 1 runs from the centre along yHalf to the right edge and down to (left,bottom), so
        // its lower edge is the full bottom while its upper-left edge is a slope.
        points35.add(new PointF[]{new PointF(left, top), new PointF(xHalf, top), new PointF(xHalf, yHalf), new PointF(left, bottom)});
        points35.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(right, yHalf), new PointF(right, bottom), new PointF(left, bottom)});
        points35.add(new PointF[]{new PointF(xHalf, top), new PointF(right, top), new PointF(right, yHalf), new PointF(xHalf, yHalf)});
        ImageCollageLayout layout22 = new ImageCollageLayout(points35);
        layout22.enabled = false;
        ArrayList<PointF[]> points36 = CollageDrawingUtils.addLayoutToList(this.layouts, layout22);
        // Top-left quadrant, a right region bounded by the slope from the centre to
        // (right,bottom), and the lower-left remainder below yHalf.
        points36.add(new PointF[]{new PointF(left, yHalf), new PointF(left, top), new PointF(xHalf, top), new PointF(xHalf, yHalf)});
        points36.add(new PointF[]{new PointF(xHalf, top), new PointF(right, top), new PointF(right, bottom), new PointF(xHalf, yHalf)});
        points36.add(new PointF[]{new PointF(left, yHalf), new PointF(xHalf, yHalf), new PointF(right, bottom), new PointF(left, bottom)});
        ImageCollageLayout layout23 = new ImageCollageLayout(points36);
        layout23.enabled = false;
        ArrayList<PointF[]> points37 = CollageDrawingUtils.addLayoutToList(this.layouts, layout23);
        // Bottom-left quadrant, an upper region bounded by the slope from (right,top) to the
        // centre, and a right region below that slope down to (xHalf,bottom).
        points37.add(new PointF[]{new PointF(left, bottom), new PointF(left, yHalf), new PointF(xHalf, yHalf), new PointF(xHalf, bottom)});
        points37.add(new PointF[]{new PointF(left, yHalf), new PointF(left, top), new PointF(right, top), new PointF(xHalf, yHalf)});
        points37.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(right, top), new PointF(right, bottom), new PointF(xHalf, bottom)});
        ImageCollageLayout layout24 = new ImageCollageLayout(points37);
        layout24.enabled = false;
        ArrayList<PointF[]> points38 = CollageDrawingUtils.addLayoutToList(this.layouts, layout24);
        // Cell 1 is bounded by the slope from (left,top) to the centre and by the line yHalf;
        // cells 0 and 2 fill the lower right and the lower left of that slope.
        points38.add(new PointF[]{new PointF(right, bottom), new PointF(xHalf, bottom), new PointF(xHalf, yHalf), new PointF(right, yHalf)});
        points38.add(new PointF[]{new PointF(right, yHalf), new PointF(xHalf, yHalf), new PointF(left, top), new PointF(right, top)});
        points38.add(new PointF[]{new PointF(left, top), new PointF(xHalf, yHalf), new PointF(xHalf, bottom), new PointF(left, bottom)});
        ImageCollageLayout layout25 = new ImageCollageLayout(points38);
        layout25.enabled = false;
        ArrayList<PointF[]> points39 = CollageDrawingUtils.addLayoutToList(this.layouts, layout25);
        // Slanted splits: for 900 by 600, cell 0 is the triangle (0,0), (900,0), (0,300), cell 2
        // is the triangle (900,300), (900,600), (0,600), and cell 1 is the parallelogram between
        // them.
        points39.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(left, yHalf)});
        points39.add(new PointF[]{new PointF(left, yHalf), new PointF(right, top), new PointF(right, yHalf), new PointF(left, bottom)});
        points39.add(new PointF[]{new PointF(right, yHalf), new PointF(right, bottom), new PointF(left, bottom)});
        ImageCollageLayout layout26 = new ImageCollageLayout(points39);
        layout26.enabled = false;
        ArrayList<PointF[]> points40 = CollageDrawingUtils.addLayoutToList(this.layouts, layout26);
        // Mirror image of the previous block about the vertical centre line, with the slopes
        // running the other way.
        points40.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(right, yHalf)});
        points40.add(new PointF[]{new PointF(left, top), new PointF(right, yHalf), new PointF(right, bottom), new PointF(left, yHalf)});
        points40.add(new PointF[]{new PointF(left, yHalf), new PointF(right, bottom), new PointF(left, bottom)});
        ImageCollageLayout layout27 = new ImageCollageLayout(points40);
        layout27.enabled = false;
        ArrayList<PointF[]> points41 = CollageDrawingUtils.addLayoutToList(this.layouts, layout27);
        // The same slanted split turned to cross the width: triangles at the left and right, and a
        // parallelogram with corners (xHalf,top), (right,top), (xHalf,bottom) and (left,bottom).
        points41.add(new PointF[]{new PointF(left, top), new PointF(xHalf, top), new PointF(left, bottom)});
        points41.add(new PointF[]{new PointF(xHalf, top), new PointF(right, top), new PointF(xHalf, bottom), new PointF(left, bottom)});
        points41.add(new PointF[]{new PointF(right, top), new PointF(right, bottom), new PointF(xHalf, bottom)});
        ImageCollageLayout layout28 = new ImageCollageLayout(points41);
        layout28.enabled = false;
        ArrayList<PointF[]> points42 = CollageDrawingUtils.addLayoutToList(this.layouts, layout28);
        // Triangle, parallelogram, triangle again, with the parallelogram leaning the other way,
        // from the top edge between left and xHalf down to the bottom edge between xHalf and
        // right.
        points42.add(new PointF[]{new PointF(left, top), new PointF(xHalf, bottom), new PointF(left, bottom)});
        points42.add(new PointF[]{new PointF(left, top), new PointF(xHalf, top), new PointF(right, bottom), new PointF(xHalf, bottom)});
        points42.add(new PointF[]{new PointF(xHalf, top), new PointF(right, top), new PointF(right, bottom)});
        ImageCollageLayout layout29 = new ImageCollageLayout(points42);
        layout29.enabled = false;
        ArrayList<PointF[]> points43 = CollageDrawingUtils.addLayoutToList(this.layouts, layout29);
        // The triangles meet at (xHalf,bottom) instead of the centre: cell 0 spans the whole top
        // edge, and cells 1 and 2 fill the right and left sides.
        points43.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(xHalf, bottom)});
        points43.add(new PointF[]{new PointF(right, top), new PointF(right, bottom), new PointF(xHalf, bottom)});
        points43.add(new PointF[]{new PointF(left, top), new PointF(xHalf, bottom), new PointF(left, bottom)});
        ImageCollageLayout layout30 = new ImageCollageLayout(points43);
        layout30.enabled = false;
        ArrayList<PointF[]> points44 = CollageDrawingUtils.addLayoutToList(this.layouts, layout30);
        // Inverted version, with cell 0 spanning the whole bottom edge and its apex at
        // (xHalf,top).
        points44.add(new PointF[]{new PointF(left, bottom), new PointF(xHalf, top), new PointF(right, bottom)});
        points44.add(new PointF[]{new PointF(xHalf, top), new PointF(right, top), new PointF(right, bottom)});
        points44.add(new PointF[]{new PointF(left, top), new PointF(xHalf, top), new PointF(left, bottom)});
        ImageCollageLayout layout31 = new ImageCollageLayout(points44);
        layout31.enabled = false;
        ArrayList<PointF[]> points45 = CollageDrawingUtils.addLayoutToList(this.layouts, layout31);
        points45.add(new PointF[]{new PointF(left, top), new PointF(xHalf, top), new PointF(left, yHalf)});
        // ySevenTwelfths is 0.5833333f of the height, for example 700 when the height is 1200.
        float ySevenTwelfths = 0.5833333f * height;
        points45.add(new PointF[]{new PointF(right, ySevenTwelfths), new PointF(right, bottom), new PointF(xHalf, bottom)});
        // Cell 2 has six vertices: for 1200 by 1200 it is what remains after cell 0, the triangle
        // (0,0), (600,0), (0,600), and cell 1, the triangle (1200,700), (1200,1200), (600,1200),
        // are removed.
        points45.add(new PointF[]{new PointF(xHalf, top), new PointF(right, top), new PointF(right, ySevenTwelfths), new PointF(xHalf, bottom), new PointF(left, bottom), new PointF(left, yHalf)});
        ImageCollageLayout layout32 = new ImageCollageLayout(points45);
        layout32.enabled = false;
        ArrayList<PointF[]> points46 = CollageDrawingUtils.addLayoutToList(this.layouts, layout32);
        // The edge from (left,yTwoThirds) to (right,yThird) passes through (xHalf,yHalf), because
        // its height at mid-width is the average of two thirds and one third; cells 1 and 2 share
        // that point as a vertex, so changing either fraction breaks the join.
        points46.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(right, yThird), new PointF(left, yTwoThirds)});
        points46.add(new PointF[]{new PointF(left, bottom), new PointF(left, yTwoThirds), new PointF(xHalf, yHalf), new PointF(xTwoThirds, bottom)});
        points46.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(right, yThird), new PointF(right, bottom), new PointF(xTwoThirds, bottom)});
        ImageCollageLayout layout33 = new ImageCollageLayout(points46);
        layout33.enabled = false;
        ArrayList<PointF[]> points47 = CollageDrawingUtils.addLayoutToList(this.layouts, layout33);
        // The floats nearest 5/12 and 7/12 of the width; for width 1200 they are 500 and 700.
        float xFiveTwelfths = width * 0.41666666f;
        float xSevenTwelfths = 0.5833333f * width;
        // All three cells share the vertex (xSevenTwelfths, ySevenTwelfths), (700,700) for 1200 by
        // 1200, and cell 2 is a five-vertex polygon running along the bottom from
        // (right,yTwoThirds) to (left,yThreeQuarter).
        points47.add(new PointF[]{new PointF(left, top), new PointF(xFiveTwelfths, top), new PointF(xSevenTwelfths, ySevenTwelfths), new PointF(left, yThreeQuarter)});
        points47.add(new PointF[]{new PointF(xFiveTwelfths, top), new PointF(right, top), new PointF(right, yTwoThirds), new PointF(xSevenTwelfths, ySevenTwelfths)});
        points47.add(new PointF[]{new PointF(right, yTwoThirds), new PointF(right, bottom), new PointF(left, bottom), new PointF(left, yThreeQuarter), new PointF(xSevenTwelfths, ySevenTwelfths)});
        ImageCollageLayout layout34 = new ImageCollageLayout(points47);
        layout34.enabled = false;
        ArrayList<PointF[]> points48 = CollageDrawingUtils.addLayoutToList(this.layouts, layout34);
        float yFiveTwelfths = height * 0.41666666f;
        // Sloped bands: for height 1200 the upper boundary runs from (left,500) to (right,300) and
        // the lower from (left,900) to (right,700), so the middle band stays 400 thick while the
        // outer bands taper.
        points48.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(right, yQuarter), new PointF(left, yFiveTwelfths)});
        points48.add(new PointF[]{new PointF(left, yFiveTwelfths), new PointF(right, yQuarter), new PointF(right, ySevenTwelfths), new PointF(left, yThreeQuarter)});
        points48.add(new PointF[]{new PointF(left, yThreeQuarter), new PointF(right, ySevenTwelfths), new PointF(right, bottom), new PointF(left, bottom)});
        ArrayList<PointF[]> points49 = CollageDrawingUtils.addLayoutAndReset(points48, this.layouts);
        // Right half, then the left half split at yHalf with the bottom piece first.
        points49.add(new PointF[]{new PointF(xHalf, bottom), new PointF(right, bottom), new PointF(right, top), new PointF(xHalf, top)});
        points49.add(new PointF[]{new PointF(left, bottom), new PointF(xHalf, bottom), new PointF(xHalf, yHalf), new PointF(left, yHalf)});
        points49.add(new PointF[]{new PointF(left, yHalf), new PointF(left, top), new PointF(xHalf, top), new PointF(xHalf, yHalf)});
        ArrayList<PointF[]> points50 = CollageDrawingUtils.addLayoutAndReset(points49, this.layouts);
        // Sloped bands again, with boundaries from (left,yQuarter) to (right,yFiveTwelfths) and
        // from (left,yThreeQuarter) to (right,yTwoThirds); for height 1200 the middle band is 600
        // thick at the left edge and 300 at the right.
        points50.add(new PointF[]{new PointF(left, yQuarter), new PointF(left, top), new PointF(right, top), new PointF(right, yFiveTwelfths)});
        points50.add(new PointF[]{new PointF(right, yFiveTwelfths), new PointF(right, yTwoThirds), new PointF(left, yThreeQuarter), new PointF(left, yQuarter)});
        points50.add(new PointF[]{new PointF(left, yThreeQuarter), new PointF(right, yTwoThirds), new PointF(right, bottom), new PointF(left, bottom)});
        ArrayList<PointF[]> points51 = CollageDrawingUtils.addLayoutAndReset(points50, this.layouts);
        // Sloped columns: for width 1200 the boundaries run from x 300 at the top to 500 at the
        // bottom and from 700 to 900, so the middle column is 400 wide at both edges.
        points51.add(new PointF[]{new PointF(left, top), new PointF(xQuarter, top), new PointF(xFiveTwelfths, bottom), new PointF(left, bottom)});
        points51.add(new PointF[]{new PointF(xQuarter, top), new PointF(xSevenTwelfths, top), new PointF(xThreeQuarter, bottom), new PointF(xFiveTwelfths, bottom)});
        points51.add(new PointF[]{new PointF(xSevenTwelfths, top), new PointF(right, top), new PointF(right, bottom), new PointF(xThreeQuarter, bottom)});
        ArrayList<PointF[]> points52 = CollageDrawingUtils.addLayoutAndReset(points51, this.layouts);
        // Same left boundary, but the right one runs from (xThreeQuarter,top) to
        // (xTwoThirds,bottom), so for width 1200 the middle column narrows from 600 at the top
        // (300 to 900) to 300 at the bottom (500 to 800).
        points52.add(new PointF[]{new PointF(left, top), new PointF(xQuarter, top), new PointF(xFiveTwelfths, bottom), new PointF(left, bottom)});
        points52.add(new PointF[]{new PointF(xQuarter, top), new PointF(xThreeQuarter, top), new PointF(xTwoThirds, bottom), new PointF(xFiveTwelfths, bottom)});
        points52.add(new PointF[]{new PointF(xThreeQuarter, top), new PointF(right, top), new PointF(right, bottom), new PointF(xTwoThirds, bottom)});
        ArrayList<PointF[]> points53 = CollageDrawingUtils.addLayoutAndReset(points52, this.layouts);
        // The float nearest five sixths of the width, 1000 for width 1200.
        float xFiveSixths = width * 0.8333333f;
        // Cells 0 and 2 are the upper and lower left pieces meeting at the centre; cell 1 has five
        // vertices, covering x from 5/6 to the right edge plus a wedge that for 1200 by 1200 is
        // the triangle (1000,0), (600,600), (1000,1200).
        points53.add(new PointF[]{new PointF(left, yHalf), new PointF(left, top), new PointF(xFiveSixths, top), new PointF(xHalf, yHalf)});
        points53.add(new PointF[]{new PointF(xFiveSixths, top), new PointF(right, top), new PointF(right, bottom), new PointF(xFiveSixths, bottom), new PointF(xHalf, yHalf)});
        points53.add(new PointF[]{new PointF(left, yHalf), new PointF(xHalf, yHalf), new PointF(xFiveSixths, bottom), new PointF(left, bottom)});
        ImageCollageLayout layout35 = new ImageCollageLayout(points53);
        layout35.enabled = false;
        // The last layout is appended with this.layouts.add instead of addLayoutToList, so no
        // further polygon list is started after it.
        this.layouts.add(layout35);
    }
}
