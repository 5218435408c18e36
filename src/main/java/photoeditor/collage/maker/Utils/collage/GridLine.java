/*
 * Models a straight line through two points as A·x + B·y + C = 0, keeps its slope and direction
 * vector, and answers how close a point lies to it or to a segment. The constructor fills the
 * coefficients first and then stores both endpoints and both pixel points, so computeMidpoint can
 * always read at least two endpoints. updateBounds works on the points list, which starts empty
 * and is filled by callers, and records the nearest positive and negative coordinates found there.
 */
package photoeditor.collage.maker.Utils.collage;

import android.graphics.Point;
import android.graphics.PointF;

import app.collage.util.CollageDrawingUtils;

import java.util.ArrayList;

public class GridLine {
    public float coefA;
    public float coefB;
    public float coefC;
    public float originX = 0.0f;
    public float originY = 0.0f;
    public PointF direction;
    public int maxNegXIndex;
    public int maxNegYIndex;
    public PointF maxCorner;
    public PointF midpoint;
    public PointF minCorner;
    public int minPosXIndex;
    public int minPosYIndex;
    public boolean isValid;
    /**
     * Holds the caller's PointF objects themselves, not copies, so later changes to those objects
     * show here.
     */
    public ArrayList < PointF > endpoints;
    public ArrayList < PointF > points = new ArrayList < PointF > ();
    public ArrayList < Point > pixelPoints;
    public ArrayList < Float > floatValues;
    public ArrayList < Point > intPoints = new ArrayList < Point > ();
    public float slope;
    public float epsilon = 1.0E-6f;

    public float tolerance = 0.001f;
    /**
     * Limit used by isNearLine; isNearSegment takes its own limit as a parameter.
     */
    public float hitThreshold = 1.5f;


    public GridLine(PointF startPointF, PointF endPointF, Point startPoint, Point endPoint) {
        this.isValid = false;
        this.floatValues = new ArrayList < Float > ();
        this.pixelPoints = new ArrayList < Point > ();
        this.minCorner = new PointF();
        this.endpoints = new ArrayList < PointF > ();
        this.midpoint = new PointF();
        this.maxCorner = new PointF();
        this.direction = new PointF();
        computeLine(startPointF, endPointF);
        this.endpoints.add(startPointF);
        this.endpoints.add(endPointF);
        this.pixelPoints.add(startPoint);
        this.pixelPoints.add(endPoint);
        this.direction.set(endPointF.x - startPointF.x, endPointF.y - startPointF.y);
    }

    /**
     * For (x1,y1) and (x2,y2) this gives A = y1 - y2, B = x2 - x1 and C = x1·y2 - x2·y1, so both
     * points satisfy A·x + B·y + C = 0. For example, (0,0) to (2,2) gives A = -2, B = 2, C = 0 and
     * slope 1. A vertical segment makes the float slope infinite, and equal points make it NaN.
     */
    public void computeLine(PointF startPointF, PointF endPointF) {
        this.coefA = startPointF.y - endPointF.y;
        this.coefB = endPointF.x - startPointF.x;
        this.coefC = (startPointF.x - endPointF.x) * startPointF.y +
            startPointF.x * (endPointF.y - startPointF.y);
        this.slope = (endPointF.y - startPointF.y) / (endPointF.x - startPointF.x);
    }

    /**
     * useLastTwo picks the last two stored endpoints instead of the first two.
     */
    public void computeMidpoint(boolean useLastTwo) {
        int startIndex = 0;
        int endIndex = 1;
        if (useLastTwo) {
            startIndex = this.endpoints.size() - 2;
            endIndex = this.endpoints.size() - 1;
        }

        PointF startPoint = this.endpoints.get(startIndex);
        PointF endPoint = this.endpoints.get(endIndex);
        this.midpoint.set((startPoint.x + endPoint.x) / 2.0f, (startPoint.y + endPoint.y) / 2.0f);
    }

    /**
     * Rejects a point farther than hitThreshold from the line through linePointF and dirPointF.
     * Otherwise it accepts only when the first scaleThenOffset value lies between 0 and the second.
     */
    public boolean isNearSegment(PointF startPointF, PointF linePointF, PointF dirPointF, float hitThreshold) {
        // This is the perpendicular distance from startPointF to the infinite line through
        // linePointF and dirPointF. If those two points coincide, the divisor is zero, the
        // distance is NaN and the comparison is false, so control passes to the second stage.
        if ((float) (Math.abs((dirPointF.y - linePointF.y) * startPointF.x -
                    (dirPointF.x - linePointF.x) * startPointF.y +
                    dirPointF.x * linePointF.y - dirPointF.y * linePointF.x) /
                Math.sqrt(Math.pow(dirPointF.y - linePointF.y, 2.0) + Math.pow(dirPointF.x - linePointF.x, 2.0))) > hitThreshold) {
            return false;
        } else {
            float alignmentCheck = CollageDrawingUtils.scaleThenOffset(startPointF.y, linePointF.y, dirPointF.y - linePointF.y,
                    (startPointF.x - linePointF.x) * (dirPointF.x - linePointF.x));

            if (alignmentCheck < 0.0f) {
                return false;
            }
            float lineLength = CollageDrawingUtils.scaleThenOffset(dirPointF.y, linePointF.y, dirPointF.y - linePointF.y,
                    (dirPointF.x - linePointF.x) * (dirPointF.x - linePointF.x));

            return !(alignmentCheck > lineLength);
        }


    }

    /**
     * Points with a coordinate of zero, at 1,000,000 or beyond, or at -1,000,000 or beyond, count
     * for neither side of that axis. If a side finds no value, its corner stays at the sentinel
     * and its index keeps its old value. For x values 3, -2, 5, -7, minPosXIndex becomes 0 and
     * maxNegXIndex becomes 1, so maxCorner.x = 3 and minCorner.x = -2.
     */
    public void updateBounds() {
        float maxXPos = 1000000.0f;
        float maxXNeg = -1000000.0f;

        float maxYPos = 1000000.0f;
        float maxYNeg = -1000000.0f;

        for (int i = 0; i < this.points.size(); i++) {
            PointF point = this.points.get(i);

            if (point.x > 0.0f && point.x < maxXPos) {
                this.minPosXIndex = i;
                maxXPos = point.x;
            }

            if (point.x < 0.0f && point.x > maxXNeg) {
                this.maxNegXIndex = i;
                maxXNeg = point.x;
            }

            if (point.y > 0.0f && point.y < maxYPos) {
                this.minPosYIndex = i;
                maxYPos = point.y;
            }

            if (point.y < 0.0f && point.y > maxYNeg) {
                this.maxNegYIndex = i;
                maxYNeg = point.y;
            }
        }
        this.maxCorner.set(maxXPos, maxYPos);
        this.minCorner.set(maxXNeg, maxYNeg);
    }

    /**
     * Divides by √(A²+B²), which gives the true perpendicular distance. For the line through (0,0)
     * and (2,2), the point (1,0) gives 2 / √8 ≈ 0.71.
     */
    public float distanceToPoint(PointF point) {
        return (float)(Math.abs(this.coefA * point.x + this.coefB * point.y + this.coefC) / Math.sqrt(this.coefA * this.coefA + this.coefB * this.coefB));
    }

    /**
     * Unlike distanceToPoint, this does not divide by √(A²+B²). It therefore accepts a
     * perpendicular distance of up to hitThreshold divided by the segment length; for a segment of
     * length 10 that limit is 0.15.
     */
    public boolean isNearLine(PointF point)
    {
        return Math.abs(this.coefA * point.x + this.coefB * point.y + this.coefC) <= this.hitThreshold;
    }
}
