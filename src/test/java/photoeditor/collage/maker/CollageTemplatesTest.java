/*
 * Checks the collage template geometry on a 1000 x 600 area. Every template of the grid shape
 * classes must have its expected frame count, the scrapbook set must cover every count from 1 to
 * 30, and every frame point must lie inside the area. Two further tests compute a crossing point
 * from GridLine coefficients and check the distance and nearness queries around it.
 */
package photoeditor.collage.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.PointF;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import photoeditor.collage.maker.Utils.collage.GridLine;
import photoeditor.collage.maker.Utils.collage.MakeCollagePoint.ImageCollageLayout;
import photoeditor.collage.maker.Utils.collage.MakeCollagePoint.ImageCollageScrapBook;
import photoeditor.collage.maker.Utils.collage.MakeCollagePoint.Shap2;
import photoeditor.collage.maker.Utils.collage.MakeCollagePoint.Shap3;
import photoeditor.collage.maker.Utils.collage.MakeCollagePoint.Shap4;
import photoeditor.collage.maker.Utils.collage.MakeCollagePoint.Shap5;
import photoeditor.collage.maker.Utils.collage.MakeCollagePoint.Shap9;

/** The collage templates the editor chooses from, and the grid line geometry. */
@RunWith(RobolectricTestRunner.class)
public class CollageTemplatesTest {
    private static final int W = 1000;
    private static final int H = 600;

    /**
     * frames 0 turns off the count check, since scrapbook templates differ in count. The 0.01
     * margin allows for float rounding at the edges, and a frame needs at least 3 points to be a
     * polygon.
     */
    private static void assertFramesInside(String name, List<ImageCollageLayout> layouts, int frames) {
        assertFalse(name + " has templates", layouts.isEmpty());
        for (int i = 0; i < layouts.size(); i++) {
            List<PointF[]> polygons = layouts.get(i).polygons;
            if (frames > 0) {
                assertEquals(name + " template " + i, frames, polygons.size());
            }
            for (PointF[] polygon : polygons) {
                assertTrue(name + " template " + i + " frame has a shape", polygon.length >= 3);
                for (PointF p : polygon) {
                    assertTrue(name + " template " + i + " point " + p + " inside the area",
                            p.x >= -0.01f && p.x <= W + 0.01f && p.y >= -0.01f && p.y <= H + 0.01f);
                }
            }
        }
    }

    @Test
    public void everyGridTemplateHasItsFrameCountInsideTheArea() {
        assertFramesInside("Shap2", new Shap2(W, H).layouts, 2);
        assertFramesInside("Shap3", new Shap3(W, H).layouts, 3);
        assertFramesInside("Shap4", new Shap4(W, H).layouts, 4);
        assertFramesInside("Shap5", new Shap5(W, H).layouts, 5);
        assertFramesInside("Shap9", new Shap9(W, H).layouts, 9);
    }

    @Test
    public void scrapBookHasATemplateForEachCountFromOneToThirty() {
        List<ImageCollageLayout> layouts = new ImageCollageScrapBook(W, H).layouts;
        assertFramesInside("scrapbook", layouts, 0);
        // Only existence is checked, because several templates may share a count.
        for (int count = 1; count <= 30; count++) {
            boolean found = false;
            for (ImageCollageLayout layout : layouts) {
                found |= layout.polygons.size() == count;
            }
            assertTrue("a scrapbook template with " + count + " frames", found);
        }
    }

    @Test
    public void twoGridLinesMeetAtTheirCommonPoint() {
        // y = x/2 + 1 and y = -2x + 6 meet at (2, 2).
        GridLine a = new GridLine(new PointF(0, 1), new PointF(4, 3), new Point(0, 1), new Point(4, 3));
        GridLine b = new GridLine(new PointF(0, 6), new PointF(3, 0), new Point(0, 6), new Point(3, 0));
        // Cramer's rule for two lines written as coefA·x + coefB·y + coefC = 0. det would be zero
        // for parallel lines, but slopes 0.5 and -2 are not parallel.
        float det = a.coefA * b.coefB - b.coefA * a.coefB;
        PointF meet = new PointF((a.coefB * b.coefC - b.coefB * a.coefC) / det, (b.coefA * a.coefC - a.coefA * b.coefC) / det);
        assertEquals(2f, meet.x, 1e-5f);
        assertEquals(2f, meet.y, 1e-5f);
        // Slope is rise over run between the ends: (3 - 1) / (4 - 0) = 0.5.
        assertEquals(0.5f, a.slope, 1e-6f);
        assertEquals(0f, a.distanceToPoint(meet), 1e-5f);
        assertEquals(0f, b.distanceToPoint(meet), 1e-5f);
        assertTrue(b.isNearLine(meet));
    }

    @Test
    public void aPointIsNearASegmentOnlyBetweenItsEnds() {
        PointF start = new PointF(0, 1), end = new PointF(4, 3);
        GridLine line = new GridLine(start, end, new Point(0, 1), new Point(4, 3));
        // All three points lie on y = x / 2 + 1. (2, 2) is between the ends, (6, 4) lies past the
        // end and (-2, 0) before the start, so only the first counts as near.
        assertTrue(line.isNearSegment(new PointF(2, 2), start, end, line.hitThreshold));
        assertFalse(line.isNearSegment(new PointF(6, 4), start, end, line.hitThreshold));
        assertFalse(line.isNearSegment(new PointF(-2, 0), start, end, line.hitThreshold));
    }
}
