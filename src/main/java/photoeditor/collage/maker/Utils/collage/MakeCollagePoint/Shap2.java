/*
 * Builds collage templates for two images. Each template is two polygons whose corners are
 * fractions of the frame, scaled by the constructor's width and height. The constructor fills one
 * ArrayList of PointF arrays at a time. It then passes that list to
 * CollageDrawingUtils.addLayoutAndReset, or, when the template needs flags or mask calls, wraps it
 * in an ImageCollageLayout and passes that to CollageDrawingUtils.addLayoutToList. The list each
 * helper returns receives the next template's polygons, and the final template is added straight
 * to this.layouts.
 */
package photoeditor.collage.maker.Utils.collage.MakeCollagePoint;

import android.graphics.PointF;

import app.collage.util.CollageDrawingUtils;

import java.util.ArrayList;

public class Shap2 extends ImageCollageShap {
    // Builds the two-frame collage templates; every point is a fraction of the given width and height.
    public Shap2(int w, int h) {
        // w scales every x coordinate and h every y coordinate. A zero value collapses that axis
        // to 0 and leaves every polygon degenerate; nothing here rejects it.
        float f = w;
        float f2 = h;
        // Replaces the inherited layouts field with a new empty list before any helper below
        // receives it.
        this.layouts = new ArrayList();
        // Working list for the first template; each entry is one polygon given as an array of
        // corner points.
        ArrayList arrayList = new ArrayList();
        // Left half: with w = 1000 and h = 800 this gives (0,800), (500,800), (500,0), (0,0). The
        // right half on the next line shares the x = 500 edge, so together they cover the frame
        // with no gap or overlap.
        arrayList.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(0.5f * f, 1.0f * f2), new PointF(f * 0.5f, 0.0f * f2), new PointF(0.0f * f, 0.0f * f2)});
        arrayList.add(new PointF[]{new PointF(0.5f * f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, 1.0f * f2), new PointF(f * 0.5f, 1.0f * f2)});
        // The filled list goes to the helper, and the returned list is where the next template's
        // polygons go. Every later block follows this hand-off, so all of a template's polygons
        // are added between two helper calls.
        ArrayList<PointF[]> addLayoutAndReset = CollageDrawingUtils.addLayoutAndReset(arrayList, this.layouts);
        // Horizontal split at y = 0.5h: the first polygon spans y from h/2 to h and the second
        // from 0 to h/2, both full width.
        addLayoutAndReset.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(f * 0.0f, 0.5f * f2), new PointF(1.0f * f, 0.5f * f2), new PointF(f * 1.0f, f2 * 1.0f)});
        addLayoutAndReset.add(new PointF[]{new PointF(0.0f * f, 0.5f * f2), new PointF(0.0f * f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(1.0f * f, 0.5f * f2)});
        ArrayList<PointF[]> addLayoutAndReset2 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset, this.layouts);
        // Two overlapping rectangles rather than a split. This one covers x 0 to 0.8w and y 0 to
        // 0.72h; the next covers x 0.5w to w and y 0.55h to h. They share the region x 0.5w to
        // 0.8w, y 0.55h to 0.72h, which is 300 by 136 in a 1000 by 800 frame.
        addLayoutAndReset2.add(new PointF[]{new PointF(0.0f * f, 0.72f * f2), new PointF(0.0f * f, 0.0f * f2), new PointF(0.8f * f, 0.0f * f2), new PointF(f * 0.8f, f2 * 0.72f)});
        addLayoutAndReset2.add(new PointF[]{new PointF(1.0f * f, 0.55f * f2), new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 0.5f, 1.0f * f2), new PointF(f * 0.5f, f2 * 0.55f)});
        // Templates that need flags or mask calls are wrapped in an ImageCollageLayout instead of
        // going through addLayoutAndReset, and every wrapped template in this file gets enabled
        // set to false.
        ImageCollageLayout imageCollageLayout = new ImageCollageLayout(addLayoutAndReset2);
        imageCollageLayout.enabled = false;
        // Where a template makes both mask calls, their first arguments are 0 and 1 and their
        // second argument is the same number. Only the second call is the Apply variant, which
        // also takes the layout itself and a trailing 1.
        CollageDrawingUtils.addMaskPair(0, 0, imageCollageLayout.maskPairs);
        CollageDrawingUtils.addMaskPairAndApply(1, 0, imageCollageLayout.maskPairs, imageCollageLayout, 1);
        ArrayList<PointF[]> addLayoutToList = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout);
        // Mirror of the previous pair: x 0 to 0.7w with y 0.3h to h, and x 0.55w to w with y 0 to
        // 0.45h. They overlap in x 0.55w to 0.7w, y 0.3h to 0.45h.
        addLayoutToList.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(f * 0.0f, 0.3f * f2), new PointF(0.7f * f, 0.3f * f2), new PointF(f * 0.7f, 1.0f * f2)});
        addLayoutToList.add(new PointF[]{new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, 0.45f * f2), new PointF(0.55f * f, 0.45f * f2), new PointF(0.55f * f, 0.0f * f2)});
        ImageCollageLayout imageCollageLayout2 = new ImageCollageLayout(addLayoutToList);
        imageCollageLayout2.enabled = false;
        CollageDrawingUtils.addMaskPair(0, 1, imageCollageLayout2.maskPairs);
        CollageDrawingUtils.addMaskPairAndApply(1, 1, imageCollageLayout2.maskPairs, imageCollageLayout2, 1);
        ArrayList<PointF[]> addLayoutToList2 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout2);
        // Vertical halves widened to overlap: the first covers x 0 to 0.6w and the second x 0.4w
        // to w. A full-height strip 0.2w wide (200 px at w = 1000) belongs to both.
        addLayoutToList2.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(0.6f * f, f2 * 1.0f), new PointF(0.6f * f, 0.0f * f2), new PointF(0.0f * f, 0.0f * f2)});
        addLayoutToList2.add(new PointF[]{new PointF(0.4f * f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 0.4f, 1.0f * f2)});
        ImageCollageLayout imageCollageLayout3 = new ImageCollageLayout(addLayoutToList2);
        imageCollageLayout3.enabled = false;
        CollageDrawingUtils.addMaskPair(0, 0, imageCollageLayout3.maskPairs);
        CollageDrawingUtils.addMaskPairAndApply(1, 0, imageCollageLayout3.maskPairs, imageCollageLayout3, 1);
        ArrayList<PointF[]> addLayoutToList3 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout3);
        // Same coordinates as the previous template; only the second mask argument changes, from 0
        // to 9. The next block repeats the geometry again with 1, and each copy must be edited on
        // its own.
        addLayoutToList3.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(0.6f * f, f2 * 1.0f), new PointF(0.6f * f, 0.0f * f2), new PointF(0.0f * f, 0.0f * f2)});
        addLayoutToList3.add(new PointF[]{new PointF(f * 0.4f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 0.4f, 1.0f * f2)});
        ImageCollageLayout imageCollageLayout4 = new ImageCollageLayout(addLayoutToList3);
        imageCollageLayout4.enabled = false;
        CollageDrawingUtils.addMaskPair(0, 9, imageCollageLayout4.maskPairs);
        CollageDrawingUtils.addMaskPairAndApply(1, 9, imageCollageLayout4.maskPairs, imageCollageLayout4, 1);
        ArrayList<PointF[]> addLayoutToList4 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout4);
        addLayoutToList4.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(0.6f * f, f2 * 1.0f), new PointF(0.6f * f, 0.0f * f2), new PointF(0.0f * f, 0.0f * f2)});
        addLayoutToList4.add(new PointF[]{new PointF(f * 0.4f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 1.0f), new PointF(f * 0.4f, 1.0f * f2)});
        ImageCollageLayout imageCollageLayout5 = new ImageCollageLayout(addLayoutToList4);
        imageCollageLayout5.enabled = false;
        CollageDrawingUtils.addMaskPair(0, 1, imageCollageLayout5.maskPairs);
        CollageDrawingUtils.addMaskPairAndApply(1, 1, imageCollageLayout5.maskPairs, imageCollageLayout5, 1);
        ArrayList<PointF[]> addLayoutToList5 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout5);
        // A frame-sized rectangle plus an inset rectangle with 13% margins on every side. At w =
        // 1000 the inner one spans x 130 to 870, which is 74% of the width. Only the Apply mask
        // call is made for this template.
        addLayoutToList5.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(f * 0.0f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 1.0f)});
        addLayoutToList5.add(new PointF[]{new PointF(0.13f * f, 0.13f * f2), new PointF(f * 0.13f, 0.87f * f2), new PointF(0.87f * f, 0.87f * f2), new PointF(0.87f * f, f2 * 0.13f)});
        ImageCollageLayout imageCollageLayout6 = new ImageCollageLayout(addLayoutToList5);
        imageCollageLayout6.enabled = false;
        CollageDrawingUtils.addMaskPairAndApply(1, 0, imageCollageLayout6.maskPairs, imageCollageLayout6, 1);
        ArrayList<PointF[]> addLayoutToList6 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout6);
        // Same full frame with a wider 23% margin, leaving an inner rectangle 54% of each side. A
        // later template repeats these exact coordinates with different setup.
        addLayoutToList6.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(f * 0.0f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 1.0f)});
        addLayoutToList6.add(new PointF[]{new PointF(0.23f * f, 0.23f * f2), new PointF(f * 0.23f, 0.77f * f2), new PointF(0.77f * f, 0.77f * f2), new PointF(0.77f * f, f2 * 0.23f)});
        ImageCollageLayout imageCollageLayout7 = new ImageCollageLayout(addLayoutToList6);
        imageCollageLayout7.enabled = false;
        CollageDrawingUtils.addMaskPairAndApply(1, 1, imageCollageLayout7.maskPairs, imageCollageLayout7, 1);
        ArrayList<PointF[]> addLayoutToList7 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout7);
        // A 17% margin, between the 13% and 23% variants, so the inner rectangle is 66% of each
        // side.
        addLayoutToList7.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(f * 0.0f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 1.0f)});
        addLayoutToList7.add(new PointF[]{new PointF(0.17f * f, 0.17f * f2), new PointF(f * 0.17f, 0.83f * f2), new PointF(0.83f * f, 0.83f * f2), new PointF(0.83f * f, f2 * 0.17f)});
        ImageCollageLayout imageCollageLayout8 = new ImageCollageLayout(addLayoutToList7);
        imageCollageLayout8.enabled = false;
        CollageDrawingUtils.addMaskPairAndApply(1, 35, imageCollageLayout8.maskPairs, imageCollageLayout8, 1);
        ArrayList<PointF[]> addLayoutToList8 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout8);
        addLayoutToList8.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(f * 0.0f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 1.0f)});
        addLayoutToList8.add(new PointF[]{new PointF(0.23f * f, 0.23f * f2), new PointF(f * 0.23f, 0.77f * f2), new PointF(0.77f * f, 0.77f * f2), new PointF(0.77f * f, f2 * 0.23f)});
        ImageCollageLayout imageCollageLayout9 = new ImageCollageLayout(addLayoutToList8);
        imageCollageLayout9.enabled = false;
        // No mask calls here. The inset rectangle is the second array in the list (index 1), the
        // same value passed to setSelectedIndex.
        imageCollageLayout9.setSelectedIndex(1);
        ArrayList<PointF[]> addLayoutToList9 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout9);
        addLayoutToList9.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(f * 0.0f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 1.0f)});
        // Triangle inside the full frame: apex at (0.5w, 0.2h), base from 0.154w to 0.846w at
        // 0.8h. The base is 0.692w wide and the height is 0.6h; in a square frame 0.692 × 0.866 ≈
        // 0.599, so the triangle is close to equilateral there.
        addLayoutToList9.add(new PointF[]{new PointF(f * 0.5f, 0.2f * f2), new PointF(0.846f * f, 0.8f * f2), new PointF(0.154f * f, 0.8f * f2)});
        ImageCollageLayout imageCollageLayout10 = new ImageCollageLayout(addLayoutToList9);
        imageCollageLayout10.enabled = false;
        imageCollageLayout10.setSelectedIndex(1);
        ArrayList<PointF[]> addLayoutAndReset3 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout10);
        // Uneven horizontal split at one third of the height. With h = 800 the first polygon takes
        // y from about 267 to 800 and the second the remaining 267.
        addLayoutAndReset3.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(f * 0.0f, f2 * 0.33333334f), new PointF(1.0f * f, f2 * 0.33333334f), new PointF(f * 1.0f, f2 * 1.0f)});
        addLayoutAndReset3.add(new PointF[]{new PointF(0.0f * f, f2 * 0.33333334f), new PointF(f * 0.0f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 0.33333334f)});
        ArrayList<PointF[]> addLayoutAndReset4 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset3, this.layouts);
        addLayoutAndReset4.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(f * 0.0f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 1.0f)});
        addLayoutAndReset4.add(new PointF[]{new PointF(0.13f * f, 0.13f * f2), new PointF(0.13f * f, 0.87f * f2), new PointF(0.87f * f, 0.87f * f2), new PointF(f * 0.87f, f2 * 0.13f)});
        ImageCollageLayout imageCollageLayout11 = new ImageCollageLayout(addLayoutAndReset4);
        imageCollageLayout11.enabled = false;
        // Same inset geometry as an earlier 13% template, but with the mask value 7.
        CollageDrawingUtils.addMaskPairAndApply(1, 7, imageCollageLayout11.maskPairs, imageCollageLayout11, 1);
        ArrayList<PointF[]> addLayoutToList10 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout11);
        // Zigzag seam: the boundary steps across in sixths of the width (0, 0.1667, 0.333, 0.5,
        // 0.6667, 0.8333, 1) while y alternates between 0.5833h and 0.41667h. The second polygon
        // walks the same seam points in reverse, so each shared corner must use exactly the same
        // constant in both arrays, 0.333 included, or the seam opens or overlaps.
        addLayoutToList10.add(new PointF[]{new PointF(f * 0.0f, f2 * 1.0f), new PointF(f * 0.0f, f2 * 0.5833f), new PointF(0.1667f * f, f2 * 0.41667f), new PointF(0.333f * f, f2 * 0.5833f), new PointF(0.5f * f, f2 * 0.41667f), new PointF(0.6667f * f, f2 * 0.5833f), new PointF(0.8333f * f, 0.41667f * f2), new PointF(f * 1.0f, f2 * 0.5833f), new PointF(1.0f * f, 1.0f * f2)});
        addLayoutToList10.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.5833f), new PointF(f * 0.0f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 0.5833f), new PointF(0.8333f * f, 0.41667f * f2), new PointF(0.6667f * f, f2 * 0.5833f), new PointF(0.5f * f, f2 * 0.41667f), new PointF(0.333f * f, f2 * 0.5833f), new PointF(0.1667f * f, f2 * 0.41667f)});
        ImageCollageLayout imageCollageLayout12 = new ImageCollageLayout(addLayoutToList10);
        imageCollageLayout12.enabled = false;
        // This template sets the selected field directly rather than calling setSelectedIndex; the
        // vertical zigzag template further down does the same.
        imageCollageLayout12.selected = true;
        ArrayList<PointF[]> addLayoutToList11 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout12);
        addLayoutToList11.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(f * 0.0f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 1.0f)});
        addLayoutToList11.add(new PointF[]{new PointF(0.13f * f, 0.13f * f2), new PointF(0.13f * f, 0.87f * f2), new PointF(0.87f * f, 0.87f * f2), new PointF(f * 0.87f, f2 * 0.13f)});
        ImageCollageLayout imageCollageLayout13 = new ImageCollageLayout(addLayoutToList11);
        imageCollageLayout13.enabled = false;
        CollageDrawingUtils.addMaskPairAndApply(1, 9, imageCollageLayout13.maskPairs, imageCollageLayout13, 1);
        ArrayList<PointF[]> addLayoutToList12 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout13);
        // Slanted split: the seam runs from (0, 0.5h) to (w, h/3), so with h = 800 it goes from y
        // 400 on the left to about 267 on the right.
        addLayoutToList12.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(f * 0.0f, f2 * 0.5f), new PointF(1.0f * f, f2 * 0.33333334f), new PointF(f * 1.0f, f2 * 1.0f)});
        addLayoutToList12.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.5f), new PointF(0.0f * f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 0.33333334f)});
        ArrayList<PointF[]> addLayoutAndReset5 = CollageDrawingUtils.addLayoutAndReset(addLayoutToList12, this.layouts);
        // Horizontal split at two thirds of the height, the counterpart of the earlier one-third
        // split.
        addLayoutAndReset5.add(new PointF[]{new PointF(f * 0.0f, 1.0f * f2), new PointF(f * 0.0f, f2 * 0.6666667f), new PointF(1.0f * f, f2 * 0.6666667f), new PointF(f * 1.0f, 1.0f * f2)});
        addLayoutAndReset5.add(new PointF[]{new PointF(0.0f * f, f2 * 0.6666667f), new PointF(f * 0.0f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 0.6666667f)});
        ArrayList<PointF[]> addLayoutAndReset6 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset5, this.layouts);
        // Slant the other way, from (0, h/3) to (w, 2h/3).
        addLayoutAndReset6.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(f * 0.0f, f2 * 0.33333334f), new PointF(1.0f * f, 0.6666667f * f2), new PointF(f * 1.0f, f2 * 1.0f)});
        addLayoutAndReset6.add(new PointF[]{new PointF(f * 0.0f, f2 * 0.33333334f), new PointF(0.0f * f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 0.6666667f)});
        ArrayList<PointF[]> addLayoutAndReset7 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset6, this.layouts);
        addLayoutAndReset7.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(f * 0.0f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 1.0f)});
        // Inner rectangle pushed toward the (w, h) corner: it spans 0.55 to 0.88 of each axis,
        // leaving a 12% margin on that side and 55% on the other.
        addLayoutAndReset7.add(new PointF[]{new PointF(0.55f * f, 0.55f * f2), new PointF(f * 0.55f, 0.88f * f2), new PointF(0.88f * f, 0.88f * f2), new PointF(f * 0.88f, f2 * 0.55f)});
        ImageCollageLayout imageCollageLayout14 = new ImageCollageLayout(addLayoutAndReset7);
        imageCollageLayout14.enabled = false;
        // As with the other inset shapes that take setSelectedIndex(1), the inner polygon is the
        // second array in the list.
        imageCollageLayout14.setSelectedIndex(1);
        ArrayList<PointF[]> addLayoutToList13 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout14);
        addLayoutToList13.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(f * 0.0f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 1.0f)});
        // Larger inset: x 0.4w to 0.88w and y 0.45h to 0.93h, which is 480 by 384 in a 1000 by 800
        // frame. The following template repeats these coordinates with mask value 0 instead of 1.
        addLayoutToList13.add(new PointF[]{new PointF(0.4f * f, 0.45f * f2), new PointF(f * 0.4f, 0.93f * f2), new PointF(0.88f * f, 0.93f * f2), new PointF(f * 0.88f, f2 * 0.45f)});
        ImageCollageLayout imageCollageLayout15 = new ImageCollageLayout(addLayoutToList13);
        imageCollageLayout15.enabled = false;
        CollageDrawingUtils.addMaskPairAndApply(1, 1, imageCollageLayout15.maskPairs, imageCollageLayout15, 1);
        ArrayList<PointF[]> addLayoutToList14 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout15);
        addLayoutToList14.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(f * 0.0f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 1.0f)});
        addLayoutToList14.add(new PointF[]{new PointF(0.4f * f, 0.45f * f2), new PointF(f * 0.4f, 0.93f * f2), new PointF(0.88f * f, 0.93f * f2), new PointF(f * 0.88f, f2 * 0.45f)});
        ImageCollageLayout imageCollageLayout16 = new ImageCollageLayout(addLayoutToList14);
        imageCollageLayout16.enabled = false;
        CollageDrawingUtils.addMaskPairAndApply(1, 0, imageCollageLayout16.maskPairs, imageCollageLayout16, 1);
        ArrayList<PointF[]> addLayoutToList15 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout16);
        // Vertical split at one third of the width, the column form of the earlier row splits.
        addLayoutToList15.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(f * 0.0f, 0.0f * f2), new PointF(0.33333334f * f, 0.0f * f2), new PointF(f * 0.33333334f, f2 * 1.0f)});
        addLayoutToList15.add(new PointF[]{new PointF(f * 0.33333334f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 1.0f), new PointF(0.33333334f * f, 1.0f * f2)});
        ArrayList<PointF[]> addLayoutAndReset8 = CollageDrawingUtils.addLayoutAndReset(addLayoutToList15, this.layouts);
        // Diagonal seam from (w/3, 0) to (2w/3, h). The second polygon uses the same two points,
        // so the pair still tiles the frame.
        addLayoutAndReset8.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(f * 0.0f, 0.0f * f2), new PointF(0.33333334f * f, 0.0f * f2), new PointF(f * 0.6666667f, f2 * 1.0f)});
        addLayoutAndReset8.add(new PointF[]{new PointF(f * 0.33333334f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 1.0f), new PointF(0.6666667f * f, 1.0f * f2)});
        ArrayList<PointF[]> addLayoutAndReset9 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset8, this.layouts);
        // Vertical split at two thirds of the width.
        addLayoutAndReset9.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(f * 0.0f, 0.0f * f2), new PointF(0.6666667f * f, 0.0f * f2), new PointF(f * 0.6666667f, f2 * 1.0f)});
        addLayoutAndReset9.add(new PointF[]{new PointF(f * 0.6666667f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 1.0f), new PointF(0.6666667f * f, 1.0f * f2)});
        ArrayList<PointF[]> addLayoutAndReset10 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset9, this.layouts);
        // Diagonal the other way, from (2w/3, 0) to (w/3, h).
        addLayoutAndReset10.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(f * 0.0f, 0.0f * f2), new PointF(0.6666667f * f, 0.0f * f2), new PointF(f * 0.33333334f, f2 * 1.0f)});
        addLayoutAndReset10.add(new PointF[]{new PointF(f * 0.6666667f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 1.0f), new PointF(0.33333334f * f, 1.0f * f2)});
        ArrayList<PointF[]> addLayoutAndReset11 = CollageDrawingUtils.addLayoutAndReset(addLayoutAndReset10, this.layouts);
        // Vertical zigzag: x alternates between 0.5833w and 0.41667w at y steps of about h/6. This
        // polygon starts at (w, 0), follows the seam down and returns along the y = h edge. The
        // next array runs the same seam upward from the y = h end, with identical constants at
        // every shared corner.
        addLayoutAndReset11.add(new PointF[]{new PointF(1.0f * f, 0.0f * f2), new PointF(0.5833f * f, 0.0f * f2), new PointF(0.41667f * f, 0.1667f * f2), new PointF(0.5833f * f, 0.333f * f2), new PointF(0.41667f * f, 0.5f * f2), new PointF(0.5833f * f, 0.6667f * f2), new PointF(0.41667f * f, 0.8333f * f2), new PointF(0.5833f * f, 1.0f * f2), new PointF(f * 1.0f, 1.0f * f2)});
        addLayoutAndReset11.add(new PointF[]{new PointF(0.5833f * f, f2 * 0.0f), new PointF(f * 0.0f, f2 * 0.0f), new PointF(0.0f * f, 1.0f * f2), new PointF(0.5833f * f, 1.0f * f2), new PointF(0.41667f * f, 0.8333f * f2), new PointF(0.5833f * f, 0.6667f * f2), new PointF(0.41667f * f, 0.5f * f2), new PointF(0.5833f * f, 0.333f * f2), new PointF(0.41667f * f, 0.1667f * f2)});
        ImageCollageLayout imageCollageLayout17 = new ImageCollageLayout(addLayoutAndReset11);
        imageCollageLayout17.enabled = false;
        imageCollageLayout17.selected = true;
        ArrayList<PointF[]> addLayoutToList16 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout17);
        addLayoutToList16.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(f * 0.0f, 0.0f * f2), new PointF(1.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 1.0f)});
        // Hexagon centred at (0.5w, 0.5h): vertical sides at 0.25w and 0.75w from 0.35h to 0.65h,
        // with top and bottom points at 0.2h and 0.8h.
        addLayoutToList16.add(new PointF[]{new PointF(0.25f * f, 0.35f * f2), new PointF(0.5f * f, 0.2f * f2), new PointF(f * 0.75f, 0.35f * f2), new PointF(f * 0.75f, f2 * 0.65f), new PointF(f * 0.5f, f2 * 0.8f), new PointF(f * 0.25f, 0.65f * f2)});
        ImageCollageLayout imageCollageLayout18 = new ImageCollageLayout(addLayoutToList16);
        imageCollageLayout18.enabled = false;
        imageCollageLayout18.setSelectedIndex(1);
        ArrayList<PointF[]> addLayoutToList17 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout18);
        addLayoutToList17.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(0.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 1.0f)});
        // Diamond whose corners are the edge midpoints of a box from 0.25 to 0.75 on each axis. It
        // covers half of that box, an eighth of the frame.
        addLayoutToList17.add(new PointF[]{new PointF(0.5f * f, 0.25f * f2), new PointF(0.75f * f, f2 * 0.5f), new PointF(0.5f * f, f2 * 0.75f), new PointF(f * 0.25f, 0.5f * f2)});
        ImageCollageLayout imageCollageLayout19 = new ImageCollageLayout(addLayoutToList17);
        imageCollageLayout19.enabled = false;
        imageCollageLayout19.setSelectedIndex(1);
        ArrayList<PointF[]> addLayoutToList18 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout19);
        addLayoutToList18.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(0.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 1.0f)});
        // Pentagon: top edge from 0.327w to 0.673w at 0.262h, widest span from 0.220w to 0.780w at
        // 0.591h, and bottom vertex at (0.5w, 0.794h). The top edge (0.345) over the widest span
        // (0.560) is about 0.618, the side-to-diagonal ratio of a regular pentagon.
        addLayoutToList18.add(new PointF[]{new PointF(0.32738096f * f, 0.26190478f * f2), new PointF(0.67261904f * f, 0.26190478f * f2), new PointF(f * 0.7797619f, 0.5909864f * f2), new PointF(0.5f * f, 0.7942177f * f2), new PointF(f * 0.22023809f, 0.5909864f * f2)});
        ImageCollageLayout imageCollageLayout20 = new ImageCollageLayout(addLayoutToList18);
        imageCollageLayout20.enabled = false;
        imageCollageLayout20.setSelectedIndex(1);
        ArrayList<PointF[]> addLayoutToList19 = CollageDrawingUtils.addLayoutToList(this.layouts, imageCollageLayout20);
        addLayoutToList19.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2), new PointF(0.0f * f, 0.0f * f2), new PointF(f * 1.0f, f2 * 0.0f), new PointF(f * 1.0f, f2 * 1.0f)});
        // The earlier triangle turned over: apex at (0.5w, 0.8h) and base at 0.2h.
        addLayoutToList19.add(new PointF[]{new PointF(0.5f * f, f2 * 0.8f), new PointF(f * 0.846f, 0.2f * f2), new PointF(f * 0.154f, 0.2f * f2)});
        ImageCollageLayout imageCollageLayout21 = new ImageCollageLayout(addLayoutToList19);
        imageCollageLayout21.enabled = false;
        imageCollageLayout21.setSelectedIndex(1);
        // The last template goes to this.layouts directly instead of through addLayoutToList, so
        // no further polygon list is produced after it.
        this.layouts.add(imageCollageLayout21);
    }
}
