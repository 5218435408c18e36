/*
 * Builds the full set of collage layouts for an area of the given size. Each layout is a list of
 * four-corner rectangles computed as fractions of the width and height. Layouts 0 to 12 are fixed
 * grids, some with a centre frame or with frames that overlap. Layouts 0 to 5 are handed, with the
 * inherited layouts list, to helpers in CollageDrawingUtils, and the list each helper returns
 * becomes the next working list. Layouts 6 to 12 are built on fresh lists, added directly and also
 * copied into a pool. The constructor ends by appending 20 layouts whose frames are drawn at
 * random from that pool.
 */
package photoeditor.collage.maker.Utils.collage.MakeCollagePoint;

import android.graphics.PointF;

import app.collage.util.CollageDrawingUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

// polygon coordinates are in pixels of the given area
public class ImageCollageScrapBook extends ImageCollageShap {

    /**
     * All coordinates are computed once here from the area size, so the frames hold pixel values
     * for that size only and a different area needs a new instance.
     */
    public ImageCollageScrapBook(int areaWidth, int areaHeight) {
        // Replaces whatever list the superclass held; layouts 6 to 12 and the random ones are
        // appended to it directly below.
        layouts=new ArrayList<>();
        // Working list for the layout being built; it is reassigned after each layout, either to a
        // helper's return value or to a new empty list.
        ArrayList<PointF[]> polygons = new ArrayList<>();
        // Pool for the random layouts at the end; only layouts 6 to 12 add to it, so it ends with
        // 6+6+7+7+8+9+10 = 53 arrays and frames from layouts 0 to 5 are never picked.
        List<PointF[]> allPolygons = new ArrayList<>();
        // The worked numbers below assume a 1080 by 1920 area, so width is 1080.0 and height
        // 1920.0.
        float width = areaWidth;
        float height = areaHeight;

        // 0, full screen
        float left = width * 0.0F;
        // left and top are 0, while right and bottom equal the full width and height; every frame
        // below lies within these bounds.
        float top = 0.0F * height;
        float bottom = height * 1.0F;
        float right = 1.0F * width;
        polygons.add(new PointF[]{new PointF(left, top), new PointF(left, bottom), new PointF(right, bottom),
                new PointF(right, top)});
        // The finished list goes to the helper together with layouts; whatever list it returns is
        // the one layout 1's polygons are added to.
        polygons=CollageDrawingUtils.addLayoutAndReset(polygons,layouts);

        // 1, two columns
        float centerX = width * 0.5F;
        // With width 1080, centerX is 540, so the two columns span x 0 to 540 and 540 to 1080.
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, top),
                new PointF(left, top)});
        polygons.add(new PointF[]{new PointF(centerX, top), new PointF(right, top), new PointF(right, bottom),
                new PointF(centerX, bottom)});
        polygons=CollageDrawingUtils.addLayoutAndReset(polygons,layouts);

        // 2, two rows
        float centerY = 0.5F * height;
        // With height 1920, centerY is 960; the first polygon is the lower half and the second the
        // upper half.
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(left, centerY), new PointF(right, centerY),
                new PointF(right, bottom)});
        polygons.add(new PointF[]{new PointF(left, centerY), new PointF(left, top), new PointF(right, top),
                new PointF(right, centerY)});
        polygons=CollageDrawingUtils.addLayoutAndReset(polygons,layouts);

        // 3, one frame on top, two below
        float x20 = 0.2F * width;
        // These frames overlap: the upper one spans y 0 to 0.6 of the height while the two lower
        // ones start at 0.4, so with height 1920 the band y 768 to 1152 is covered twice.
        float y60 = height * 0.6F;
        float x80 = width * 0.8F;
        polygons.add(new PointF[]{new PointF(x20, y60), new PointF(x80, y60), new PointF(x80, top),
                new PointF(x20, top)});
        float y40 = 0.4F * height;
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, y40),
                new PointF(left, y40)});
        polygons.add(new PointF[]{new PointF(centerX, bottom), new PointF(right, bottom), new PointF(right, y40),
                new PointF(centerX, y40)});
        polygons=CollageDrawingUtils.addLayoutAndReset(polygons,layouts);

        // 4, quarters
        polygons.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top),
                new PointF(left, top)});
        // After the top-left quarter above, this and the next two add bottom-left, top-right and
        // bottom-right, each 540 by 960 for a 1080 by 1920 area.
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY),
                new PointF(left, centerY)});
        polygons.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top),
                new PointF(centerX, top)});
        polygons.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY),
                new PointF(right, bottom)});
        polygons=CollageDrawingUtils.addLayoutAndReset(polygons,layouts);

        // 5, quarters with a frame in the middle
        polygons.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top),
                new PointF(left, top)});
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY),
                new PointF(left, centerY)});
        polygons.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top),
                new PointF(centerX, top)});
        polygons.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY),
                new PointF(right, bottom)});
        // The centre frame spans a quarter to three quarters on each axis, 270 to 810 by 480 to
        // 1440 for 1080 by 1920, so it lies over part of all four quarters.
        float x25 = width * 0.25F;
        float y25 = 0.25F * height;
        float y75 = height * 0.75F;
        float x75 = width * 0.75F;
        polygons.add(new PointF[]{new PointF(x25, y25), new PointF(x25, y75), new PointF(x75, y75),
                new PointF(x75, y25)});
        // Built here rather than inside a helper so the selection can be set before the layout is
        // stored.
        ImageCollageLayout spLayout=new ImageCollageLayout(polygons);
        // the middle frame is selected by default
        spLayout.setSelectedIndex(4);
        // Its return value becomes the working list for layout 6.
        polygons=CollageDrawingUtils.addLayoutToList(layouts,spLayout);

        // 6, two columns of three rows
        float twoThirdsY = height * 0.6666667F;
        // For height 1920, twoThirdsY is about 1280 and oneThirdY below about 640, giving three
        // bands of roughly 640 pixels.
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(left, twoThirdsY),
                new PointF(centerX, twoThirdsY), new PointF(centerX, bottom)});
        polygons.add(new PointF[]{new PointF(centerX, bottom), new PointF(right, bottom),
                new PointF(right, twoThirdsY), new PointF(centerX, twoThirdsY)});
        float oneThirdY = height * 0.33333334F;
        polygons.add(new PointF[]{new PointF(left, twoThirdsY), new PointF(left, oneThirdY),
                new PointF(centerX, oneThirdY), new PointF(centerX, twoThirdsY)});
        polygons.add(new PointF[]{new PointF(centerX, oneThirdY), new PointF(right, oneThirdY),
                new PointF(right, twoThirdsY), new PointF(centerX, twoThirdsY)});
        polygons.add(new PointF[]{new PointF(left, oneThirdY), new PointF(left, top), new PointF(centerX, top),
                new PointF(centerX, oneThirdY)});
        polygons.add(new PointF[]{new PointF(right, oneThirdY), new PointF(right, top), new PointF(centerX, top),
                new PointF(centerX, oneThirdY)});
        // Added directly with no helper, so this layout keeps a reference to the working list
        // itself.
        layouts.add(new ImageCollageLayout(polygons));
        // addAll copies array references, not points, so the pool and layout 6 share the same
        // PointF arrays.
        allPolygons.addAll(polygons);

        // 7, three columns of two rows
        polygons=new ArrayList<>();
        // For width 1080, the three columns span about 0 to 360, 360 to 720 and 720 to 1080.
        float oneThirdX = width * 0.33333334F;
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(left, centerY), new PointF(oneThirdX, centerY),
                new PointF(oneThirdX, bottom)});
        polygons.add(new PointF[]{new PointF(left, centerY), new PointF(left, top), new PointF(oneThirdX, top),
                new PointF(oneThirdX, centerY)});
        float twoThirdsX = width * 0.6666667F;
        polygons.add(new PointF[]{new PointF(oneThirdX, top), new PointF(twoThirdsX, top),
                new PointF(twoThirdsX, centerY), new PointF(oneThirdX, centerY)});
        polygons.add(new PointF[]{new PointF(oneThirdX, bottom), new PointF(twoThirdsX, bottom),
                new PointF(twoThirdsX, centerY), new PointF(oneThirdX, centerY)});
        polygons.add(new PointF[]{new PointF(twoThirdsX, top), new PointF(right, top), new PointF(right, centerY),
                new PointF(twoThirdsX, centerY)});
        polygons.add(new PointF[]{new PointF(right, centerY), new PointF(right, bottom), new PointF(twoThirdsX, bottom),
                new PointF(twoThirdsX, centerY)});
        layouts.add(new ImageCollageLayout(polygons));
        allPolygons.addAll(polygons);

        // 8, layout 6 with a frame in the middle
        polygons=new ArrayList<>();
        // The same six cells as layout 6, built again as new arrays and followed by the centre
        // frame, giving 7 polygons.
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(left, twoThirdsY),
                new PointF(centerX, twoThirdsY), new PointF(centerX, bottom)});
        polygons.add(new PointF[]{new PointF(centerX, bottom), new PointF(right, bottom),
                new PointF(right, twoThirdsY), new PointF(centerX, twoThirdsY)});
        polygons.add(new PointF[]{new PointF(left, twoThirdsY), new PointF(left, oneThirdY),
                new PointF(centerX, oneThirdY), new PointF(centerX, twoThirdsY)});
        polygons.add(new PointF[]{new PointF(centerX, oneThirdY), new PointF(right, oneThirdY),
                new PointF(right, twoThirdsY), new PointF(centerX, twoThirdsY)});
        polygons.add(new PointF[]{new PointF(left, oneThirdY), new PointF(left, top), new PointF(centerX, top),
                new PointF(centerX, oneThirdY)});
        polygons.add(new PointF[]{new PointF(right, oneThirdY), new PointF(right, top), new PointF(centerX, top),
                new PointF(centerX, oneThirdY)});
        polygons.add(new PointF[]{new PointF(x25, y25), new PointF(x25, y75), new PointF(x75, y75),
                new PointF(x75, y25)});
        layouts.add(new ImageCollageLayout(polygons));
        allPolygons.addAll(polygons);

        // 9, layout 7 with a frame in the middle
        polygons=new ArrayList<>();
        // The same six cells as layout 7, built again as new arrays and followed by the centre
        // frame, giving 7 polygons.
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(left, centerY), new PointF(oneThirdX, centerY),
                new PointF(oneThirdX, bottom)});
        polygons.add(new PointF[]{new PointF(left, centerY), new PointF(left, top), new PointF(oneThirdX, top),
                new PointF(oneThirdX, centerY)});
        polygons.add(new PointF[]{new PointF(oneThirdX, top), new PointF(twoThirdsX, top),
                new PointF(twoThirdsX, centerY), new PointF(oneThirdX, centerY)});
        polygons.add(new PointF[]{new PointF(oneThirdX, bottom), new PointF(twoThirdsX, bottom),
                new PointF(twoThirdsX, centerY), new PointF(oneThirdX, centerY)});
        polygons.add(new PointF[]{new PointF(twoThirdsX, top), new PointF(right, top), new PointF(right, centerY),
                new PointF(twoThirdsX, centerY)});
        polygons.add(new PointF[]{new PointF(right, centerY), new PointF(right, bottom), new PointF(twoThirdsX, bottom),
                new PointF(twoThirdsX, centerY)});
        polygons.add(new PointF[]{new PointF(x25, y25), new PointF(x25, y75), new PointF(x75, y75),
                new PointF(x75, y25)});
        layouts.add(new ImageCollageLayout(polygons));
        allPolygons.addAll(polygons);

        // 10, overlapping frames
        polygons=new ArrayList<>();
        // The first frame covers x 0 to 0.4 and y 0 to 0.4; the next covers x 0.3 to 0.7 and y 0
        // to 0.45, so the two overlap in the strip x 0.3 to 0.4.
        float x40 = 0.4F * width;
        polygons.add(new PointF[]{new PointF(left, y40), new PointF(left, top), new PointF(x40, top),
                new PointF(x40, y40)});
        float x30 = 0.3F * width;
        float y45 = 0.45F * height;
        float x70 = width * 0.7F;
        polygons.add(new PointF[]{new PointF(x30, y45), new PointF(x70, y45), new PointF(x70, top),
                new PointF(x30, top)});
        float x60 = 0.6F * width;
        polygons.add(new PointF[]{new PointF(x60, top), new PointF(right, top), new PointF(right, y40),
                new PointF(x60, y40)});
        float y70 = height * 0.7F;
        float y30 = 0.3F * height;
        float x45 = width * 0.45F;
        // The left middle frame, x 0 to 0.45 by y 0.3 to 0.7, overlaps the top-left frame between
        // y 0.3 and 0.4 and the bottom-left one between 0.6 and 0.7.
        polygons.add(new PointF[]{new PointF(left, y70), new PointF(left, y30), new PointF(x45, y30),
                new PointF(x45, y70)});
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(left, y60), new PointF(x40, y60),
                new PointF(x40, bottom)});
        float y55 = height * 0.55F;
        polygons.add(new PointF[]{new PointF(x30, y55), new PointF(x70, y55), new PointF(x70, bottom),
                new PointF(x30, bottom)});
        polygons.add(new PointF[]{new PointF(x60, y60), new PointF(right, y60), new PointF(right, bottom),
                new PointF(x60, bottom)});
        float x55 = 0.55F * width;
        // Mirrors the left middle frame from x 0.55 to the right edge, ending the layout with 8
        // frames: three along the top, three along the bottom and one at each side.
        polygons.add(new PointF[]{new PointF(x55, y70), new PointF(x55, y30), new PointF(right, y30),
                new PointF(right, y70)});
        layouts.add(new ImageCollageLayout(polygons));
        allPolygons.addAll(polygons);

        // 11, three by three grid
        polygons=new ArrayList<>();
        // Cells are added as the top row left to right, then middle-left, bottom-left,
        // bottom-middle, bottom-right, middle-right and finally the centre, nine in total.
        polygons.add(new PointF[]{new PointF(left, oneThirdY), new PointF(left, top), new PointF(oneThirdX, top),
                new PointF(oneThirdX, oneThirdY)});
        polygons.add(new PointF[]{new PointF(oneThirdX, oneThirdY), new PointF(twoThirdsX, oneThirdY),
                new PointF(twoThirdsX, top), new PointF(oneThirdX, top)});
        polygons.add(new PointF[]{new PointF(twoThirdsX, top), new PointF(right, top), new PointF(right, oneThirdY),
                new PointF(twoThirdsX, oneThirdY)});
        polygons.add(new PointF[]{new PointF(left, twoThirdsY), new PointF(left, oneThirdY),
                new PointF(oneThirdX, oneThirdY), new PointF(oneThirdX, twoThirdsY)});
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(left, twoThirdsY),
                new PointF(oneThirdX, twoThirdsY), new PointF(oneThirdX, bottom)});
        polygons.add(new PointF[]{new PointF(oneThirdX, twoThirdsY), new PointF(twoThirdsX, twoThirdsY),
                new PointF(twoThirdsX, bottom), new PointF(oneThirdX, bottom)});
        polygons.add(new PointF[]{new PointF(twoThirdsX, twoThirdsY), new PointF(right, twoThirdsY),
                new PointF(right, bottom), new PointF(twoThirdsX, bottom)});
        polygons.add(new PointF[]{new PointF(twoThirdsX, twoThirdsY), new PointF(twoThirdsX, oneThirdY),
                new PointF(right, oneThirdY), new PointF(right, twoThirdsY)});
        polygons.add(new PointF[]{new PointF(twoThirdsX, twoThirdsY), new PointF(twoThirdsX, oneThirdY),
                new PointF(oneThirdX, oneThirdY), new PointF(oneThirdX, twoThirdsY)});
        layouts.add(new ImageCollageLayout(polygons));
        allPolygons.addAll(polygons);

        // 12, grid with the top left frame twice
        polygons=new ArrayList<>();
        polygons.add(new PointF[]{new PointF(left, oneThirdY), new PointF(left, top), new PointF(oneThirdX, top),
                new PointF(oneThirdX, oneThirdY)});
        // A separate array with the same corners as the one above, so two of the 10 entries cover
        // exactly the same cell and either can be picked for the pool.
        polygons.add(new PointF[]{new PointF(left, oneThirdY), new PointF(left, top), new PointF(oneThirdX, top),
                new PointF(oneThirdX, oneThirdY)});
        polygons.add(new PointF[]{new PointF(oneThirdX, oneThirdY), new PointF(twoThirdsX, oneThirdY),
                new PointF(twoThirdsX, top), new PointF(oneThirdX, top)});
        polygons.add(new PointF[]{new PointF(twoThirdsX, top), new PointF(right, top), new PointF(right, oneThirdY),
                new PointF(twoThirdsX, oneThirdY)});
        polygons.add(new PointF[]{new PointF(left, twoThirdsY), new PointF(left, oneThirdY),
                new PointF(oneThirdX, oneThirdY), new PointF(oneThirdX, twoThirdsY)});
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(left, twoThirdsY),
                new PointF(oneThirdX, twoThirdsY), new PointF(oneThirdX, bottom)});
        polygons.add(new PointF[]{new PointF(oneThirdX, twoThirdsY), new PointF(twoThirdsX, twoThirdsY),
                new PointF(twoThirdsX, bottom), new PointF(oneThirdX, bottom)});
        polygons.add(new PointF[]{new PointF(twoThirdsX, twoThirdsY), new PointF(right, twoThirdsY),
                new PointF(right, bottom), new PointF(twoThirdsX, bottom)});
        polygons.add(new PointF[]{new PointF(twoThirdsX, twoThirdsY), new PointF(twoThirdsX, oneThirdY),
                new PointF(right, oneThirdY), new PointF(right, twoThirdsY)});
        polygons.add(new PointF[]{new PointF(twoThirdsX, twoThirdsY), new PointF(twoThirdsX, oneThirdY),
                new PointF(oneThirdX, oneThirdY), new PointF(oneThirdX, twoThirdsY)});
        layouts.add(new ImageCollageLayout(polygons));
        allPolygons.addAll(polygons);

        // random layouts built from the frames above, one more frame each time
        int alter_athers=20;
        // alter_athers is the number of random layouts, and alter_key is the frame count of the
        // first one; it grows by one each pass, so the 20 layouts hold 11, 12 and so on up to 30
        // frames.
        int alter_key=11;
        for (int i=0;i<alter_athers;i++){
            polygons=new ArrayList<>();
            // A new unseeded Random is created each pass, so the picks differ from one
            // construction to the next.
            Random random = new Random();
            for(int j=0;j<alter_key;j++)
                 polygons.add(allPolygons.get(random.nextInt(allPolygons.size())));
            // setSelectedIndex is not called on these layouts, so their selectedIndex stays -1.
            spLayout=new ImageCollageLayout(polygons);
            layouts.add(spLayout);
            alter_key++;
        }
    }
}
