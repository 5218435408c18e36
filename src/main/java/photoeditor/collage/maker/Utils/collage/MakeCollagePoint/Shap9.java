/*
 * Builds fourteen collage layouts for a canvas of the given pixel size. Each layout is a set of
 * nine polygons whose corners are absolute PointF coordinates. Edge positions are computed as
 * fractions of width and height, and one list is filled per layout. Each finished list is passed
 * with this.layouts to a CollageDrawingUtils helper, and the list that call returns is filled with
 * the next layout's polygons. Four sets are instead wrapped in ImageCollageLayout here, so that
 * their enabled, selected or maskPairs fields can be set first. Fraction variables are reused
 * across later blocks, so changing one moves shared edges in every layout that uses it.
 */
package photoeditor.collage.maker.Utils.collage.MakeCollagePoint;

import android.graphics.PointF;

import app.collage.util.CollageDrawingUtils;

import java.util.ArrayList;

public class Shap9 extends ImageCollageShap {
    /**
     * w is the width and h the height. Corners are stored as absolute coordinates computed once
     * here, so a different canvas size needs a new instance. A zero size collapses every polygon
     * onto a line or a point.
     */
    public Shap9(int w, int h) {
        // A fresh list means this instance's inherited layouts holds only the sets built below, in
        // the order their blocks appear.
        this.layouts = new ArrayList<ImageCollageLayout>();
        // Every layout is a list of polygons whose corners are fractions of the given width and height.
        float width = w;
        float height = h;
        ArrayList polygons0 = new ArrayList();
        // Multiplying by zero makes left and top 0 for every finite size.
        float left = width * 0.0f;
        float top = 0.0f * height;
        // The first set is a three-by-three grid with rows split at thirds of the height. Its two
        // column borders slant: the left one runs from 1/6 of the width at the top to 5/12 at the
        // bottom, stepping 1/12 per row, and the right one mirrors it from 5/6 down to 7/12.
        float x1667 = 0.16666667f * width;
        float x2500 = 0.25f * width;
        float y3333 = height * 0.33333334f;
        // For w=600, h=900 this top-left cell is (0,0), (100,0), (150,300), (0,300).
        polygons0.add(new PointF[]{new PointF(left, top), new PointF(x1667, top), new PointF(x2500, y3333), new PointF(left, y3333)});
        float x3333 = 0.33333334f * width;
        float y6667 = height * 0.6666667f;
        polygons0.add(new PointF[]{new PointF(left, y3333), new PointF(x2500, y3333), new PointF(x3333, y6667), new PointF(left, y6667)});
        float x4167 = 0.41666666f * width;
        float bottom = height * 1.0f;
        polygons0.add(new PointF[]{new PointF(left, y6667), new PointF(x3333, y6667), new PointF(x4167, bottom), new PointF(left, bottom)});
        float x8333 = 0.8333333f * width;
        float right = width * 1.0f;
        float x7500 = width * 0.75f;
        // The right column is added before the middle column, so in this set indices 0 to 2 are
        // the left cells top to bottom, 3 to 5 the right cells, and 6 to 8 the middle cells.
        polygons0.add(new PointF[]{new PointF(x8333, top), new PointF(right, top), new PointF(right, y3333), new PointF(x7500, y3333)});
        float x6667 = width * 0.6666667f;
        polygons0.add(new PointF[]{new PointF(right, y3333), new PointF(right, y6667), new PointF(x6667, y6667), new PointF(x7500, y3333)});
        float x5833 = width * 0.5833333f;
        polygons0.add(new PointF[]{new PointF(right, y6667), new PointF(right, bottom), new PointF(x5833, bottom), new PointF(x6667, y6667)});
        // Each middle cell reuses the float values of its neighbours' slanted edges, so shared
        // borders meet exactly. For w=600 this top middle cell spans x about 100 to 500 at the top
        // and 150 to 450 at y 300.
        polygons0.add(new PointF[]{new PointF(x8333, top), new PointF(x7500, y3333), new PointF(x2500, y3333), new PointF(x1667, top)});
        polygons0.add(new PointF[]{new PointF(x7500, y3333), new PointF(x6667, y6667), new PointF(x3333, y6667), new PointF(x2500, y3333)});
        polygons0.add(new PointF[]{new PointF(x6667, y6667), new PointF(x5833, bottom), new PointF(x4167, bottom), new PointF(x3333, y6667)});
        // The list returned here receives the second set's polygons.
        ArrayList polygons1 = CollageDrawingUtils.addLayoutAndReset(polygons0, this.layouts);
        // The second set uses 0.333 and 0.666 rather than the 0.33333334 and 0.6666667 of the
        // first set, so its grid lines sit slightly off the first set's: for w=600, x3330 is 199.8
        // while x3333 is about 200.
        float x3330 = width * 0.333f;
        float y3330 = 0.333f * height;
        float x1665 = width * 0.1665f;
        float y2500 = height * 0.25f;
        // Straight grid edges gain an offset midpoint. Here the bottom edge rises to a quarter of
        // the height halfway along, so the middle-left cell below bulges up into this cell.
        polygons1.add(new PointF[]{new PointF(left, top), new PointF(x3330, top), new PointF(x3330, y3330), new PointF(x1665, y2500), new PointF(left, y3330)});
        float x6660 = width * 0.666f;
        float x4995 = width * 0.4995f;
        float y4160 = height * 0.416f;
        // The bottom edge of this top middle cell dips to 0.416 of the height, pushing a notch
        // into the centre cell.
        polygons1.add(new PointF[]{new PointF(x3330, top), new PointF(x6660, top), new PointF(x6660, y3330), new PointF(x4995, y4160), new PointF(x3330, y3330)});
        float x8325 = width * 0.8325f;
        polygons1.add(new PointF[]{new PointF(x6660, top), new PointF(right, top), new PointF(right, y3330), new PointF(x8325, y2500), new PointF(x6660, y3330)});
        float x4160 = width * 0.416f;
        float y4995 = height * 0.4995f;
        float y6660 = height * 0.666f;
        float y7500 = height * 0.75f;
        // The side cells of the middle row have seven corners: the two dents shared with the rows
        // above and below, plus a point at 0.416 of the width that reaches into the centre.
        polygons1.add(new PointF[]{new PointF(left, y3330), new PointF(x1665, y2500), new PointF(x3330, y3330), new PointF(x4160, y4995), new PointF(x3330, y6660), new PointF(x1665, y7500), new PointF(left, y6660)});
        float x5840 = width * 0.584f;
        float y5840 = 0.584f * height;
        // The centre cell alternates between the four grid crossings and four points pulled
        // inward. This makes a four-pointed star whose indentations sit exactly where the
        // neighbours bulge in, because each indentation is the same variable as the neighbour's
        // bulge.
        polygons1.add(new PointF[]{new PointF(x3330, y3330), new PointF(x4995, y4160), new PointF(x6660, y3330), new PointF(x5840, y4995), new PointF(x6660, y6660), new PointF(x4995, y5840), new PointF(x3330, y6660), new PointF(x4160, y4995)});
        polygons1.add(new PointF[]{new PointF(x6660, y3330), new PointF(x8325, y2500), new PointF(right, y3330), new PointF(right, y6660), new PointF(x8325, y7500), new PointF(x6660, y6660), new PointF(x5840, y4995)});
        polygons1.add(new PointF[]{new PointF(left, y6660), new PointF(x1665, y7500), new PointF(x3330, y6660), new PointF(x3330, bottom), new PointF(left, bottom)});
        polygons1.add(new PointF[]{new PointF(x3330, y6660), new PointF(x4995, y5840), new PointF(x6660, y6660), new PointF(x6660, bottom), new PointF(x3330, bottom)});
        polygons1.add(new PointF[]{new PointF(x6660, y6660), new PointF(x8325, y7500), new PointF(right, y6660), new PointF(right, bottom), new PointF(x6660, bottom)});
        // Wrapping the set here gives access to its flags before it is listed; this is the only
        // layout in the constructor whose selected flag is assigned.
        ImageCollageLayout layout = new ImageCollageLayout(polygons1);
        layout.enabled = false;
        layout.selected = true;
        // addLayoutToList takes the finished layout object, and the list it returns receives the
        // third set.
        ArrayList polygons2 = CollageDrawingUtils.addLayoutToList(this.layouts, layout);
        // A three-by-three grid split at quarters. The corner cells are a quarter of each side,
        // and the centre is half of each side; for w=600, h=900 the centre spans x 150 to 450 and
        // y 225 to 675.
        polygons2.add(new PointF[]{new PointF(left, y2500), new PointF(left, top), new PointF(x2500, top), new PointF(x2500, y2500)});
        polygons2.add(new PointF[]{new PointF(x2500, y2500), new PointF(x7500, y2500), new PointF(x7500, top), new PointF(x2500, top)});
        polygons2.add(new PointF[]{new PointF(x7500, top), new PointF(right, top), new PointF(right, y2500), new PointF(x7500, y2500)});
        polygons2.add(new PointF[]{new PointF(left, y7500), new PointF(left, y2500), new PointF(x2500, y2500), new PointF(x2500, y7500)});
        polygons2.add(new PointF[]{new PointF(left, bottom), new PointF(left, y7500), new PointF(x2500, y7500), new PointF(x2500, bottom)});
        polygons2.add(new PointF[]{new PointF(x2500, y7500), new PointF(x7500, y7500), new PointF(x7500, bottom), new PointF(x2500, bottom)});
        polygons2.add(new PointF[]{new PointF(x7500, y7500), new PointF(right, y7500), new PointF(right, bottom), new PointF(x7500, bottom)});
        polygons2.add(new PointF[]{new PointF(x7500, y7500), new PointF(x7500, y2500), new PointF(right, y2500), new PointF(right, y7500)});
        // The centre comes last. Indices 0 to 7 are top-left, top-middle, top-right, middle-left,
        // bottom-left, bottom-middle, bottom-right and middle-right.
        polygons2.add(new PointF[]{new PointF(x7500, y7500), new PointF(x7500, y2500), new PointF(x2500, y2500), new PointF(x2500, y7500)});
        ArrayList polygons3 = CollageDrawingUtils.addLayoutAndReset(polygons2, this.layouts);
        // This set keeps the cell order of the quarter grid but moves the borders to thirds, so
        // all nine cells are equal: about 200 by 300 each for w=600, h=900.
        polygons3.add(new PointF[]{new PointF(left, y3333), new PointF(left, top), new PointF(x3333, top), new PointF(x3333, y3333)});
        polygons3.add(new PointF[]{new PointF(x3333, y3333), new PointF(x6667, y3333), new PointF(x6667, top), new PointF(x3333, top)});
        polygons3.add(new PointF[]{new PointF(x6667, top), new PointF(right, top), new PointF(right, y3333), new PointF(x6667, y3333)});
        polygons3.add(new PointF[]{new PointF(left, y6667), new PointF(left, y3333), new PointF(x3333, y3333), new PointF(x3333, y6667)});
        polygons3.add(new PointF[]{new PointF(left, bottom), new PointF(left, y6667), new PointF(x3333, y6667), new PointF(x3333, bottom)});
        polygons3.add(new PointF[]{new PointF(x3333, y6667), new PointF(x6667, y6667), new PointF(x6667, bottom), new PointF(x3333, bottom)});
        polygons3.add(new PointF[]{new PointF(x6667, y6667), new PointF(right, y6667), new PointF(right, bottom), new PointF(x6667, bottom)});
        polygons3.add(new PointF[]{new PointF(x6667, y6667), new PointF(x6667, y3333), new PointF(right, y3333), new PointF(right, y6667)});
        polygons3.add(new PointF[]{new PointF(x6667, y6667), new PointF(x6667, y3333), new PointF(x3333, y3333), new PointF(x3333, y6667)});
        ArrayList polygons4 = CollageDrawingUtils.addLayoutAndReset(polygons3, this.layouts);
        // This set repeats the previous one point for point. Only the maskPairs and the enabled
        // flag set below tell the two layouts apart.
        polygons4.add(new PointF[]{new PointF(left, y3333), new PointF(left, top), new PointF(x3333, top), new PointF(x3333, y3333)});
        polygons4.add(new PointF[]{new PointF(x3333, y3333), new PointF(x6667, y3333), new PointF(x6667, top), new PointF(x3333, top)});
        polygons4.add(new PointF[]{new PointF(x6667, top), new PointF(right, top), new PointF(right, y3333), new PointF(x6667, y3333)});
        polygons4.add(new PointF[]{new PointF(left, y6667), new PointF(left, y3333), new PointF(x3333, y3333), new PointF(x3333, y6667)});
        polygons4.add(new PointF[]{new PointF(left, bottom), new PointF(left, y6667), new PointF(x3333, y6667), new PointF(x3333, bottom)});
        polygons4.add(new PointF[]{new PointF(x3333, y6667), new PointF(x6667, y6667), new PointF(x6667, bottom), new PointF(x3333, bottom)});
        polygons4.add(new PointF[]{new PointF(x6667, y6667), new PointF(right, y6667), new PointF(right, bottom), new PointF(x6667, bottom)});
        polygons4.add(new PointF[]{new PointF(x6667, y6667), new PointF(x6667, y3333), new PointF(right, y3333), new PointF(right, y6667)});
        polygons4.add(new PointF[]{new PointF(x6667, y6667), new PointF(x6667, y3333), new PointF(x3333, y3333), new PointF(x3333, y6667)});
        ImageCollageLayout layout2 = new ImageCollageLayout(polygons4);
        // The first arguments match this set's nine polygon indices, 0 through 8, each paired with
        // 0. Adding or removing a polygon in this set leaves these calls out of step with it.
        CollageDrawingUtils.addMaskPair(0, 0, layout2.maskPairs);
        CollageDrawingUtils.addMaskPair(1, 0, layout2.maskPairs);
        CollageDrawingUtils.addMaskPair(2, 0, layout2.maskPairs);
        CollageDrawingUtils.addMaskPair(3, 0, layout2.maskPairs);
        CollageDrawingUtils.addMaskPair(4, 0, layout2.maskPairs);
        CollageDrawingUtils.addMaskPair(5, 0, layout2.maskPairs);
        CollageDrawingUtils.addMaskPair(6, 0, layout2.maskPairs);
        CollageDrawingUtils.addMaskPair(7, 0, layout2.maskPairs);
        CollageDrawingUtils.addMaskPair(8, 0, layout2.maskPairs);
        layout2.enabled = false;
        ArrayList polygons5 = CollageDrawingUtils.addLayoutToList(this.layouts, layout2);
        // Four rows, each a quarter of the height. The top three rows are split in halves and the
        // bottom row in thirds, giving 2+2+2+3 cells; for h=900 the row borders fall at 225, 450
        // and 675.
        float x5000 = width * 0.5f;
        polygons5.add(new PointF[]{new PointF(left, y2500), new PointF(left, top), new PointF(x5000, top), new PointF(x5000, y2500)});
        polygons5.add(new PointF[]{new PointF(x5000, top), new PointF(right, top), new PointF(right, y2500), new PointF(x5000, y2500)});
        float y5000 = 0.5f * height;
        polygons5.add(new PointF[]{new PointF(left, y5000), new PointF(left, y2500), new PointF(x5000, y2500), new PointF(x5000, y5000)});
        polygons5.add(new PointF[]{new PointF(x5000, y5000), new PointF(x5000, y2500), new PointF(right, y2500), new PointF(right, y5000)});
        polygons5.add(new PointF[]{new PointF(left, y7500), new PointF(left, y5000), new PointF(x5000, y5000), new PointF(x5000, y7500)});
        polygons5.add(new PointF[]{new PointF(x5000, y7500), new PointF(x5000, y5000), new PointF(right, y5000), new PointF(right, y7500)});
        // The bottom row reuses x3333 and x6667, so its borders coincide with the columns of the
        // equal three-by-three grid.
        polygons5.add(new PointF[]{new PointF(left, bottom), new PointF(left, y7500), new PointF(x3333, y7500), new PointF(x3333, bottom)});
        polygons5.add(new PointF[]{new PointF(x3333, bottom), new PointF(x6667, bottom), new PointF(x6667, y7500), new PointF(x3333, y7500)});
        polygons5.add(new PointF[]{new PointF(x6667, bottom), new PointF(x6667, y7500), new PointF(right, y7500), new PointF(right, bottom)});
        ArrayList polygons6 = CollageDrawingUtils.addLayoutAndReset(polygons5, this.layouts);
        // Eight rectangles wrap a centre square that is half of each side, like a pinwheel. The
        // left column splits at 3/8 of the height, the top band at 5/8 of the width, the bottom
        // band at 3/8 of the width and the right column at 5/8 of the height. Each band ends where
        // the next one starts.
        float y3750 = height * 0.375f;
        polygons6.add(new PointF[]{new PointF(left, y3750), new PointF(left, top), new PointF(x2500, top), new PointF(x2500, y3750)});
        polygons6.add(new PointF[]{new PointF(left, y7500), new PointF(left, y3750), new PointF(x2500, y3750), new PointF(x2500, y7500)});
        float x3750 = width * 0.375f;
        polygons6.add(new PointF[]{new PointF(left, bottom), new PointF(left, y7500), new PointF(x3750, y7500), new PointF(x3750, bottom)});
        float x6250 = width * 0.625f;
        polygons6.add(new PointF[]{new PointF(x2500, y2500), new PointF(x6250, y2500), new PointF(x6250, top), new PointF(x2500, top)});
        polygons6.add(new PointF[]{new PointF(x6250, y2500), new PointF(right, y2500), new PointF(right, top), new PointF(x6250, top)});
        polygons6.add(new PointF[]{new PointF(x3750, y7500), new PointF(x7500, y7500), new PointF(x7500, bottom), new PointF(x3750, bottom)});
        // The centre square is index 6 here, not the last polygon; for w=600, h=900 it spans x 150
        // to 450 and y 225 to 675.
        polygons6.add(new PointF[]{new PointF(x2500, y7500), new PointF(x2500, y2500), new PointF(x7500, y2500), new PointF(x7500, y7500)});
        float y6250 = 0.625f * height;
        polygons6.add(new PointF[]{new PointF(right, y2500), new PointF(x7500, y2500), new PointF(x7500, y6250), new PointF(right, y6250)});
        polygons6.add(new PointF[]{new PointF(x7500, bottom), new PointF(right, bottom), new PointF(right, y6250), new PointF(x7500, y6250)});
        ArrayList polygons7 = CollageDrawingUtils.addLayoutAndReset(polygons6, this.layouts);
        // A top band split at one third of the width sits above a left column a quarter wide that
        // runs from one third of the height to the bottom. The rest is two rows of three
        // quarter-width cells.
        polygons7.add(new PointF[]{new PointF(left, bottom), new PointF(left, y3333), new PointF(x2500, y3333), new PointF(x2500, bottom)});
        polygons7.add(new PointF[]{new PointF(left, y3333), new PointF(left, top), new PointF(x3333, top), new PointF(x3333, y3333)});
        polygons7.add(new PointF[]{new PointF(x3333, y3333), new PointF(right, y3333), new PointF(right, top), new PointF(x3333, top)});
        polygons7.add(new PointF[]{new PointF(x2500, y3333), new PointF(x5000, y3333), new PointF(x5000, y6667), new PointF(x2500, y6667)});
        polygons7.add(new PointF[]{new PointF(x5000, y6667), new PointF(x5000, y3333), new PointF(x7500, y3333), new PointF(x7500, y6667)});
        polygons7.add(new PointF[]{new PointF(x7500, y6667), new PointF(x7500, y3333), new PointF(right, y3333), new PointF(right, y6667)});
        polygons7.add(new PointF[]{new PointF(x2500, bottom), new PointF(x5000, bottom), new PointF(x5000, y6667), new PointF(x2500, y6667)});
        polygons7.add(new PointF[]{new PointF(x5000, bottom), new PointF(x7500, bottom), new PointF(x7500, y6667), new PointF(x5000, y6667)});
        polygons7.add(new PointF[]{new PointF(x7500, bottom), new PointF(right, bottom), new PointF(right, y6667), new PointF(x7500, y6667)});
        ArrayList polygons8 = CollageDrawingUtils.addLayoutAndReset(polygons7, this.layouts);
        // The upper half is two rows of thirds, each row a quarter of the height. The lower half
        // holds one large cell two thirds wide and a right column split at three quarters of the
        // height; for w=600, h=900 the large cell spans x 0 to 400 and y 450 to 900.
        polygons8.add(new PointF[]{new PointF(left, y2500), new PointF(left, top), new PointF(x3333, top), new PointF(x3333, y2500)});
        polygons8.add(new PointF[]{new PointF(x3333, top), new PointF(x6667, top), new PointF(x6667, y2500), new PointF(x3333, y2500)});
        polygons8.add(new PointF[]{new PointF(x6667, y2500), new PointF(x6667, top), new PointF(right, top), new PointF(right, y2500)});
        polygons8.add(new PointF[]{new PointF(left, y5000), new PointF(left, y2500), new PointF(x3333, y2500), new PointF(x3333, y5000)});
        polygons8.add(new PointF[]{new PointF(x3333, y5000), new PointF(x6667, y5000), new PointF(x6667, y2500), new PointF(x3333, y2500)});
        polygons8.add(new PointF[]{new PointF(x6667, y5000), new PointF(right, y5000), new PointF(right, y2500), new PointF(x6667, y2500)});
        polygons8.add(new PointF[]{new PointF(left, bottom), new PointF(left, y5000), new PointF(x6667, y5000), new PointF(x6667, bottom)});
        polygons8.add(new PointF[]{new PointF(right, y5000), new PointF(x6667, y5000), new PointF(x6667, y7500), new PointF(right, y7500)});
        polygons8.add(new PointF[]{new PointF(x6667, bottom), new PointF(x6667, y7500), new PointF(right, y7500), new PointF(right, bottom)});
        ArrayList polygons9 = CollageDrawingUtils.addLayoutAndReset(polygons8, this.layouts);
        // A left strip a fifth of the width runs the full height. The other four fifths form four
        // columns, each cut at mid-height; for w=500 the column borders fall at about 100, 200,
        // 300 and 400.
        float x2000 = 0.2f * width;
        polygons9.add(new PointF[]{new PointF(left, top), new PointF(left, bottom), new PointF(x2000, bottom), new PointF(x2000, top)});
        float x4000 = 0.4f * width;
        polygons9.add(new PointF[]{new PointF(x4000, top), new PointF(x2000, top), new PointF(x2000, y5000), new PointF(x4000, y5000)});
        float x6000 = width * 0.59999996f;
        polygons9.add(new PointF[]{new PointF(x6000, top), new PointF(x4000, top), new PointF(x4000, y5000), new PointF(x6000, y5000)});
        float x8000 = width * 0.8f;
        polygons9.add(new PointF[]{new PointF(x8000, top), new PointF(x6000, top), new PointF(x6000, y5000), new PointF(x8000, y5000)});
        polygons9.add(new PointF[]{new PointF(x8000, top), new PointF(right, top), new PointF(right, y5000), new PointF(x8000, y5000)});
        // Index 0 is the tall strip, 1 to 4 are the top cells from left to right, and 5 to 8 the
        // bottom cells from left to right.
        polygons9.add(new PointF[]{new PointF(x2000, bottom), new PointF(x4000, bottom), new PointF(x4000, y5000), new PointF(x2000, y5000)});
        polygons9.add(new PointF[]{new PointF(x4000, bottom), new PointF(x6000, bottom), new PointF(x6000, y5000), new PointF(x4000, y5000)});
        polygons9.add(new PointF[]{new PointF(x6000, bottom), new PointF(x8000, bottom), new PointF(x8000, y5000), new PointF(x6000, y5000)});
        polygons9.add(new PointF[]{new PointF(x8000, bottom), new PointF(right, bottom), new PointF(right, y5000), new PointF(x8000, y5000)});
        ArrayList polygons10 = CollageDrawingUtils.addLayoutAndReset(polygons9, this.layouts);
        // Three rows at thirds of the height hold four, two and three cells: quarters on top,
        // halves in the middle, thirds at the bottom.
        polygons10.add(new PointF[]{new PointF(left, y3333), new PointF(left, top), new PointF(x2500, top), new PointF(x2500, y3333)});
        polygons10.add(new PointF[]{new PointF(x2500, y3333), new PointF(x5000, y3333), new PointF(x5000, top), new PointF(x2500, top)});
        polygons10.add(new PointF[]{new PointF(x5000, y3333), new PointF(x7500, y3333), new PointF(x7500, top), new PointF(x5000, top)});
        polygons10.add(new PointF[]{new PointF(x7500, y3333), new PointF(right, y3333), new PointF(right, top), new PointF(x7500, top)});
        polygons10.add(new PointF[]{new PointF(left, y6667), new PointF(left, y3333), new PointF(x5000, y3333), new PointF(x5000, y6667)});
        polygons10.add(new PointF[]{new PointF(x5000, y6667), new PointF(right, y6667), new PointF(right, y3333), new PointF(x5000, y3333)});
        polygons10.add(new PointF[]{new PointF(left, bottom), new PointF(left, y6667), new PointF(x3333, y6667), new PointF(x3333, bottom)});
        polygons10.add(new PointF[]{new PointF(x3333, bottom), new PointF(x6667, bottom), new PointF(x6667, y6667), new PointF(x3333, y6667)});
        polygons10.add(new PointF[]{new PointF(x6667, bottom), new PointF(right, bottom), new PointF(right, y6667), new PointF(x6667, y6667)});
        ArrayList polygons11 = CollageDrawingUtils.addLayoutAndReset(polygons10, this.layouts);
        // The rows match the previous set, but the middle and bottom rows swap counts: thirds in
        // the middle and halves at the bottom. The first four polygons are identical to the
        // previous set's.
        polygons11.add(new PointF[]{new PointF(left, y3333), new PointF(left, top), new PointF(x2500, top), new PointF(x2500, y3333)});
        polygons11.add(new PointF[]{new PointF(x2500, y3333), new PointF(x5000, y3333), new PointF(x5000, top), new PointF(x2500, top)});
        polygons11.add(new PointF[]{new PointF(x5000, y3333), new PointF(x7500, y3333), new PointF(x7500, top), new PointF(x5000, top)});
        polygons11.add(new PointF[]{new PointF(x7500, y3333), new PointF(right, y3333), new PointF(right, top), new PointF(x7500, top)});
        polygons11.add(new PointF[]{new PointF(left, y6667), new PointF(left, y3333), new PointF(x3333, y3333), new PointF(x3333, y6667)});
        polygons11.add(new PointF[]{new PointF(x3333, y6667), new PointF(x6667, y6667), new PointF(x6667, y3333), new PointF(x3333, y3333)});
        polygons11.add(new PointF[]{new PointF(x6667, y6667), new PointF(right, y6667), new PointF(right, y3333), new PointF(x6667, y3333)});
        polygons11.add(new PointF[]{new PointF(left, bottom), new PointF(left, y6667), new PointF(x5000, y6667), new PointF(x5000, bottom)});
        polygons11.add(new PointF[]{new PointF(x5000, bottom), new PointF(right, bottom), new PointF(right, y6667), new PointF(x5000, y6667)});
        ArrayList polygons12 = CollageDrawingUtils.addLayoutAndReset(polygons11, this.layouts);
        // A centre square between one and two thirds of each axis comes first. The eight outer
        // pieces follow, clockwise on screen from the top left.
        polygons12.add(new PointF[]{new PointF(x3333, y3333), new PointF(x6667, y3333), new PointF(x6667, y6667), new PointF(x3333, y6667)});
        // Each canvas corner is joined to the nearest corner of the square by a diagonal that two
        // neighbouring pieces share; for w=600, h=900 the top-left diagonal runs from (0,0) to
        // (200,300).
        polygons12.add(new PointF[]{new PointF(left, top), new PointF(x5000, top), new PointF(x5000, y3333), new PointF(x3333, y3333)});
        polygons12.add(new PointF[]{new PointF(x5000, top), new PointF(right, top), new PointF(x6667, y3333), new PointF(x5000, y3333)});
        polygons12.add(new PointF[]{new PointF(right, top), new PointF(right, y5000), new PointF(x6667, y5000), new PointF(x6667, y3333)});
        polygons12.add(new PointF[]{new PointF(x6667, y5000), new PointF(right, y5000), new PointF(right, bottom), new PointF(x6667, y6667)});
        polygons12.add(new PointF[]{new PointF(x6667, y6667), new PointF(right, bottom), new PointF(x5000, bottom), new PointF(x5000, y6667)});
        polygons12.add(new PointF[]{new PointF(x5000, y6667), new PointF(x5000, bottom), new PointF(left, bottom), new PointF(x3333, y6667)});
        polygons12.add(new PointF[]{new PointF(left, bottom), new PointF(left, y5000), new PointF(x3333, y5000), new PointF(x3333, y6667)});
        polygons12.add(new PointF[]{new PointF(left, y5000), new PointF(left, top), new PointF(x3333, y3333), new PointF(x3333, y5000)});
        // Wrapping the set here allows enabled to be cleared before it is listed.
        ImageCollageLayout layout3 = new ImageCollageLayout(polygons12);
        layout3.enabled = false;
        ArrayList polygons13 = CollageDrawingUtils.addLayoutToList(this.layouts, layout3);
        // The last set is an eight-cornered centre piece ringed by eight pieces. Its fractions
        // repeat under a quarter turn of the unit square: (0.27355, 0.40826) maps to (1 − 0.40826,
        // 0.27355) = (0.59174, 0.27355), which is the next-but-one centre corner.
        float x2727 = 0.27272728f * width;
        float x4041 = 0.40413222f * width;
        float y2752 = 0.27520663f * height;
        float x2736 = 0.27355373f * width;
        float y4083 = 0.40826446f * height;
        float y2727 = 0.27272728f * height;
        polygons13.add(new PointF[]{new PointF(left, top), new PointF(x2727, top), new PointF(x4041, y2752), new PointF(x2736, y4083), new PointF(left, y2727)});
        float x7273 = 0.72727275f * width;
        float x5917 = 0.59173554f * width;
        float y2736 = height * 0.27355373f;
        polygons13.add(new PointF[]{new PointF(x2727, top), new PointF(x7273, top), new PointF(x5917, y2736), new PointF(x4041, y2752)});
        // The inline point uses the same float products as x7248 and y4041 just below, so it lands
        // exactly on the corner this piece shares with the right piece and the centre.
        polygons13.add(new PointF[]{new PointF(x7273, top), new PointF(right, top), new PointF(right, y2727), new PointF(0.7247934f * width, 0.40413222f * height), new PointF(x5917, y2736)});
        float y7273 = 0.72727275f * height;
        float x7264 = width * 0.7264463f;
        float y5917 = height * 0.59173554f;
        float x7248 = width * 0.7247934f;
        float y4041 = height * 0.40413222f;
        polygons13.add(new PointF[]{new PointF(right, y2727), new PointF(right, y7273), new PointF(x7264, y5917), new PointF(x7248, y4041)});
        float x5959 = 0.59586775f * width;
        float y7248 = height * 0.7247934f;
        polygons13.add(new PointF[]{new PointF(x7264, y5917), new PointF(right, y7273), new PointF(right, bottom), new PointF(x7273, bottom), new PointF(x5959, y7248)});
        float x4083 = 0.40826446f * width;
        float y7264 = 0.7264463f * height;
        polygons13.add(new PointF[]{new PointF(x5959, y7248), new PointF(x7273, bottom), new PointF(x2727, bottom), new PointF(x4083, y7264)});
        float x2752 = 0.27520663f * width;
        float y5959 = 0.59586775f * height;
        polygons13.add(new PointF[]{new PointF(x4083, y7264), new PointF(x2727, bottom), new PointF(left, bottom), new PointF(left, y7273), new PointF(x2752, y5959)});
        // The left piece fills the gap between the top-left and bottom-left pieces and borders the
        // centre along one edge.
        polygons13.add(new PointF[]{new PointF(left, y2727), new PointF(x2736, y4083), new PointF(x2752, y5959), new PointF(left, y7273)});
        // Each of the centre's eight corners, listed clockwise on screen from the upper left, is
        // also a corner of two surrounding pieces. Moving one variable therefore reshapes three
        // polygons together.
        polygons13.add(new PointF[]{new PointF(x2736, y4083), new PointF(x4041, y2752), new PointF(x5917, y2736), new PointF(x7248, y4041), new PointF(x7264, y5917), new PointF(x5959, y7248), new PointF(x4083, y7264), new PointF(x2752, y5959)});
        ImageCollageLayout layout5 = new ImageCollageLayout(polygons13);
        layout5.enabled = false;
        // The final set is appended straight to this.layouts rather than through a helper, so no
        // further list is returned and it is the last layout built.
        this.layouts.add(layout5);
    }
}
