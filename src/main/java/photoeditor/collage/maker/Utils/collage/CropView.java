/*
 * Shows a photo scaled to fit the screen and lets the user drag a crop rectangle over it, then
 * reports that rectangle in the photo's original pixel coordinates. The constructor either decodes
 * the file itself, turning it upright from its EXIF orientation tag, or takes a bitmap the caller
 * has already loaded, and in both cases it builds the view-to-screen matrix and the start
 * rectangle. Eight shared PointF fields (four corners, four edge midpoints) hold the rectangle;
 * onTouchEvent and setMode change the corners, updateHandles re-derives the midpoints and handle
 * rects, and onDraw paints them. The getXxxPos methods read the corners back and undo both the
 * display scale and the decode sample size.
 */
package photoeditor.collage.maker.Utils.collage;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.os.Debug;
import android.view.MotionEvent;
import android.view.View;

import com.pesonal.adsdk.R$layout;

import java.io.File;
import java.io.IOException;

import photoeditor.collage.maker.R;

public class CropView
  extends View
{
  public Bitmap bitmap;
  public Paint bitmapPaint = new Paint(1);
  public int bitmapWidth;
  public int bitmapHeight;
  public float scale = 1.0F;
  public int padding = 50;
  public Paint linePaint = new Paint(1);
  public int offset = 25;
  public Matrix matrix;
  /**
   * Decode subsampling factor; the position getters multiply by it so results are in the source
   * image's full-size pixels.
   */
  public int sampleSize = 1;
  public int leftMargin = 25;
  public int topMargin = leftMargin;
  public PointF topLeft = new PointF();
  public PointF topRight = new PointF();
  public PointF bottomLeft = new PointF();
  public PointF bottomRight = new PointF();
  public PointF topMid = new PointF();
  public PointF bottomMid = new PointF();
  public PointF leftMid = new PointF();
  public PointF rightMid = new PointF();
  /**
   * Right and bottom edges of the displayed bitmap in view pixels; every drag is clamped between
   * the margins and these bounds.
   */
  public int rightBound;
  public int bottomBound;
  public float scaledWidth;
  public float scaledHeight;
  /**
   * 0 means free-form cropping; any other value locks the rectangle to aspectRatio and disables
   * the four edge-midpoint handles.
   */
  public int aspectMode = 0;
  public float lastX;
  public float lastY;
  /**
   * The corner or midpoint grabbed on ACTION_DOWN, compared by reference in later MOVE events, or
   * null when no handle was hit.
   */
  public PointF selectedPoint;
  /**
   * True only when a touch began inside the rectangle without hitting a handle, so MOVE events pan
   * the whole rectangle.
   */
  public boolean moving = false;
  /**
   * Width divided by height for the locked crop, set by setMode.
   */
  public float aspectRatio = 1.0F;
  public Paint handlePaint = new Paint(1);
  public Paint handleStrokePaint = new Paint(1);
  public Paint overlayPaint;
  public Paint gridPaint;
  public float touchRadius = 25.0F;
  public float handleHalfWidth = 15.0F;
  public float handleRadius = 6.0F;
  public float handleHalfHeight = 10.0F;
  public float minSize = 70.0F;
  public RectF topHandleRect = new RectF();
  public RectF bottomHandleRect = new RectF();
  public RectF leftHandleRect = new RectF();
  public RectF rightHandleRect = new RectF();
  
  /**
   * Sizes all touch targets and handles from the shorter screen side, gets a bitmap, and only
   * computes the scale, matrix, corners and bounds when that bitmap is non-null; otherwise they
   * stay at their defaults.
   */
  public CropView(Context context, String imagePath, int screenWidth, int screenHeight, Bitmap loadedBitmap, int cropSampleSize)
  {
    super(context);
    
    linePaint.setStrokeWidth(1.0F);
    linePaint.setColor(Color.WHITE);
    gridPaint = new Paint(this.linePaint);
    gridPaint.setStrokeWidth(2.0F);
    this.handlePaint.setColor(Color.parseColor("#4287F9"));
    this.handleStrokePaint.setStyle(Paint.Style.STROKE);
    this.handleStrokePaint.setColor(Color.WHITE);
    this.handleStrokePaint.setStrokeWidth(2.0F);
    
    this.overlayPaint = new Paint(1);
    // DST_OUT makes the crop rectangle drawn with this paint erase the dim layer in onDraw,
    // leaving the selected area undimmed.
    this.overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    
    float screenShortSide = Math.min(screenHeight, screenWidth);
    
    // For a 1080x1920 screen the short side is 1080, so padding = 72, offset and both margins =
    // 36, touchRadius = 36, minSize = 180.
    padding = ((int)(screenShortSide / 15.0F));
    // Padding is forced even so offset * 2 equals padding exactly, which keeps the margin the same
    // on both sides in onMeasure.
    if (padding % 2 == 1) {
      padding -= 1;
    }
    offset = (padding / 2);
    leftMargin = offset;
    topMargin = leftMargin;
    touchRadius = leftMargin;
    
    // Smallest width and height the rectangle may shrink to in view pixels, enforced by each
    // corner drag.
    minSize = (screenShortSide / 6.0F);
    
    handleHalfHeight = (screenShortSide / 40.0F);
    handleHalfWidth = (screenShortSide / 30.0F);
    handleRadius = (screenShortSide / 50.0F);
    // A null bitmap from the caller means this view decodes the file itself and learns the sample
    // size from the decoder.
    if (loadedBitmap == null)
    {
      int[] sampleSizeArr = new int[1];
      
      Bitmap cropBitmap = null;
      
      int[] rotationCheck = new int[1];
      
      // getMemoryClass is in megabytes, so it is turned into bytes before subtracting native heap
      // use; with a 256 MB class that is 268435456 bytes minus what is allocated.
      long heapRemainingSizeInBytes = ((ActivityManager)context.getSystemService("activity")).getMemoryClass() * 1048576 - Debug.getNativeHeapAllocatedSize();
      // maximum bitmap side derived from the remaining heap
      int maxSize = (int)Math.sqrt(heapRemainingSizeInBytes / 80.0);
      
      String orientTag = "";
      try
      {
        ExifInterface exif = new ExifInterface(imagePath);
        orientTag = exif.getAttribute("Orientation");
      }
      catch (IOException localIOException) {
        localIOException.printStackTrace();
      }
      // getAttribute returns null when the tag is absent, so an empty string lets the
      // contentEquals checks below fall through to no rotation.
      if (orientTag == null) {
        orientTag = "";
      }
      File f = new File(imagePath);
      Bitmap tmp;
      // Orientation values 6, 8 and 3 are rotated by 90, 270 and 180 degrees into a new bitmap,
      // and the unrotated decode is recycled to free its memory.
      if (orientTag.contentEquals("6"))
      {
        rotationCheck[0] = 90;
        
        tmp = R$layout.decodeSampledBitmap(f, maxSize, sampleSizeArr);
        
        Matrix matrix = new Matrix();
        matrix.postRotate(90.0F);
        cropBitmap = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), matrix, false);
        tmp.recycle();
      }
      else if (orientTag.contentEquals("8"))
      {
        rotationCheck[0] = 270;
        
        tmp = R$layout.decodeSampledBitmap(f, maxSize, sampleSizeArr);
        Matrix matrix = new Matrix();
        matrix.postRotate(270.0F);
        cropBitmap = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), matrix, false);
        tmp.recycle();
      }
      else if (orientTag.contentEquals("3"))
      {
        rotationCheck[0] = 180;
        
        tmp = R$layout.decodeSampledBitmap(f, maxSize, sampleSizeArr);
        Matrix matrix = new Matrix();
        matrix.postRotate(180.0F);
        cropBitmap = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), matrix, false);
        tmp.recycle();
      }
      else
      {
        cropBitmap = R$layout.decodeSampledBitmap(f, maxSize, sampleSizeArr);
      }
      this.bitmap = cropBitmap;
      // The decoder writes its chosen sample size into the one-element array, which is how it
      // comes back to this view.
      sampleSize = sampleSizeArr[0];
      int cameraOrienation = rotationCheck[0];
    }
    else
    {
      bitmap = loadedBitmap;
      sampleSize = cropSampleSize;
    }
    // Vertical room taken by the toolbar and the crop buttons (enlarged by 20%) is removed from
    // the height the bitmap may fill.
    float cropBtnHeight = context.getResources().getDimension(R.dimen.crop_btn_size) * 1.2F;
    float toolbarHeight = context.getResources().getDimension(R.dimen.toolbar_height);
    if (bitmap != null)
    {
      bitmapWidth = bitmap.getWidth();
      bitmapHeight = bitmap.getHeight();
      
      // The smaller ratio keeps the whole bitmap visible; a 2000x1500 bitmap on a 1080-wide screen
      // gives a width ratio of 1008/2000 = 0.504, and if that is the smaller one the image shows
      // at 1008x756.
      scale = Math.min((float)(screenWidth - padding) / bitmapWidth, (screenHeight - padding - cropBtnHeight - toolbarHeight) / bitmapHeight);
      
      matrix = new Matrix();
      
      matrix.postScale(scale, scale);
      // Scale happens before translation so the offset is in screen pixels and the image's
      // top-left lands exactly at the margins.
      matrix.postTranslate(offset, offset);
      
      scaledWidth = Math.round(bitmapWidth * scale);
      scaledHeight = Math.round(bitmapHeight * scale);
      
      // The first rectangle covers the whole displayed image, from the margin corner to margin
      // plus scaled size.
      topLeft = new PointF(leftMargin, topMargin);
      topRight = new PointF(leftMargin + scaledWidth, topMargin);
      bottomLeft = new PointF(leftMargin, topMargin + scaledHeight);
      bottomRight = new PointF(leftMargin + scaledWidth, topMargin + scaledHeight);
      
      // With the example above these are 1044 and 792, the right and bottom image edges.
      rightBound = ((int)(scaledWidth + leftMargin));
      bottomBound = ((int)(scaledHeight + leftMargin));
      
      leftMid = new PointF(leftMargin, topMargin + scaledHeight / 2.0F);
      rightMid = new PointF(rightBound, topMargin + scaledHeight / 2.0F);
      topMid = new PointF(leftMargin + scaledWidth / 2.0F, topMargin);
      bottomMid = new PointF(leftMargin + scaledWidth / 2.0F, bottomBound);
      
      this.topHandleRect = new RectF(this.topMid.x - this.handleHalfWidth, this.topMid.y - this.handleHalfHeight, this.topMid.x + this.handleHalfWidth, this.topMid.y + this.handleHalfHeight);
      this.bottomHandleRect = new RectF(this.bottomMid.x - this.handleHalfWidth, this.bottomMid.y - this.handleHalfHeight, this.bottomMid.x + this.handleHalfWidth, this.bottomMid.y + this.handleHalfHeight);
      this.leftHandleRect = new RectF(this.leftMid.x - this.handleHalfHeight, this.leftMid.y - this.handleHalfWidth, this.leftMid.x + this.handleHalfHeight, this.leftMid.y + this.handleHalfWidth);
      this.rightHandleRect = new RectF(this.rightMid.x - this.handleHalfHeight, this.rightMid.y - this.handleHalfWidth, this.rightMid.x + this.handleHalfHeight, this.rightMid.y + this.handleHalfWidth);
    }
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    float x = event.getX();
    float y = event.getY();
    // The return value is true for every action, so this view keeps receiving the whole gesture
    // after ACTION_DOWN.
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN: 
      // A squared distance below 2 * r * r means a hit within about 1.41 radii, roughly 51 px when
      // touchRadius is 36, and it avoids a square root; corners are tested first, so they win over
      // midpoints that overlap them.
      if ((x - topLeft.x) * (x - topLeft.x) + (y - topLeft.y) * (y - topLeft.y) < 2.0F * (touchRadius * touchRadius)) {
        selectedPoint = topLeft;
      } else if ((x - bottomLeft.x) * (x - bottomLeft.x) + (y - bottomLeft.y) * (y - bottomLeft.y) < 2.0F * (touchRadius * touchRadius)) {
        selectedPoint = bottomLeft;
      } else if ((x - topRight.x) * (x - topRight.x) + (y - topRight.y) * (y - topRight.y) < 2.0F * (touchRadius * touchRadius)) {
        selectedPoint = topRight;
      } else if ((x - bottomRight.x) * (x - bottomRight.x) + (y - bottomRight.y) * (y - bottomRight.y) < 2.0F * (touchRadius * touchRadius)) {
        selectedPoint = bottomRight;
      } else {
        selectedPoint = null;
      }
      // Edge midpoints are only hit-tested in free-form mode, because dragging a single edge would
      // break a locked ratio.
      if ((selectedPoint == null) && (aspectMode == 0)) {
        if ((x - leftMid.x) * (x - leftMid.x) + (y - leftMid.y) * (y - leftMid.y) < 2.0F * (touchRadius * touchRadius)) {
          selectedPoint = leftMid;
        } else if ((x - topMid.x) * (x - topMid.x) + (y - topMid.y) * (y - topMid.y) < 2.0F * (touchRadius * touchRadius)) {
          selectedPoint = topMid;
        } else if ((x - rightMid.x) * (x - rightMid.x) + (y - rightMid.y) * (y - rightMid.y) < 2.0F * (touchRadius * touchRadius)) {
          selectedPoint = rightMid;
        } else if ((x - bottomMid.x) * (x - bottomMid.x) + (y - bottomMid.y) * (y - bottomMid.y) < 2.0F * (touchRadius * touchRadius)) {
          selectedPoint = bottomMid;
        } else {
          selectedPoint = null;
        }
      }
      // With no handle, a touch strictly inside the rectangle starts a pan; lastX/lastY are the
      // reference point for the first MOVE delta.
      if (selectedPoint == null)
      {
        if ((x > topLeft.x) && (x < bottomRight.x) && (y > topLeft.y) && (y < bottomRight.y)) {
          moving = true;
        } else {
          moving = false;
        }
        lastX = x;
        lastY = y;
      }
      break;
    case MotionEvent.ACTION_UP: 
      moving = false;
      // After a pan the midpoints are recomputed, because the pan branch moves only the four
      // corners.
      if (selectedPoint == null) {
        updateHandles();
      }
      break;
    case MotionEvent.ACTION_MOVE: 
      // This branch handles a grabbed handle, and also a touch that began outside the rectangle,
      // which ends in updateHandles with no change.
      if ((selectedPoint != null) || (!moving))
      {
        // The finger position is clamped to the image area first, so no corner can leave the
        // displayed bitmap.
        if (x < leftMargin) {
          x = leftMargin;
        }
        if (x > rightBound) {
          x = rightBound;
        }
        if (y < leftMargin) {
          y = leftMargin;
        }
        if (y > bottomBound) {
          y = bottomBound;
        }
        // side handles drag the adjacent corner along a single axis
        PointF activePoint = selectedPoint;
        // A side handle drags its corner with the other axis pinned to that corner's value, so
        // only the one edge moves.
        if (activePoint == leftMid) {
          activePoint = topLeft;
          y = topLeft.y;
        } else if (activePoint == topMid) {
          activePoint = topLeft;
          x = topLeft.x;
        } else if (activePoint == rightMid) {
          activePoint = bottomRight;
          y = bottomRight.y;
        } else if (activePoint == bottomMid) {
          activePoint = bottomRight;
          x = bottomRight.x;
        }
        if (activePoint == topLeft) {
          // In ratio mode y is derived from the x movement: with aspectRatio 1.5, moving the
          // top-left corner 30 px right moves it 20 px down; if that overshoots the top margin, y
          // is pinned and x is taken back from the height.
          if (aspectMode != 0) {
            y = topLeft.y + (x - topLeft.x) / aspectRatio;
            if (y < leftMargin)
            {
              y = topMargin;
              x = topRight.x - (bottomLeft.y - y) * aspectRatio;
            }
          }
          // The move is applied only when both sides stay at least minSize long; otherwise the
          // event is ignored and the corner stays where it was.
          if ((x <= topRight.x - minSize) && (y <= bottomLeft.y - minSize))
          {
            topLeft.x = x;
            // The corners that share this corner's x or y move with it, so the four points keep
            // forming an axis-aligned rectangle.
            bottomLeft.x = x;
            leftMid.x = x;
            topLeft.y = y;
            topRight.y = y;
            topMid.y = y;
            updateHandles();
          }
        }
        else if (activePoint == bottomLeft)
        {
          if (aspectMode != 0)
          {
            // Bottom-left moving left by dx moves down by dx / aspectRatio, growing width and
            // height together.
            y = bottomLeft.y + (bottomLeft.x - x) / aspectRatio;
            if (y > bottomBound) {
              y = bottomBound;
              x = bottomRight.x - (bottomBound - topLeft.y) * aspectRatio;
            }
          }
          if ((x <= bottomRight.x - minSize) && (y >= topLeft.y + minSize))
          {
            bottomLeft.x = x;
            topLeft.x = x;
            leftMid.x = x;
            bottomLeft.y = y;
            bottomRight.y = y;
      
            bottomMid.y = y;
            updateHandles();
          }
        }
        else if (activePoint == topRight)
        {
          if (aspectMode != 0)
          {
            // Top-right moving right grows the width, so y moves up by dx / aspectRatio to keep
            // the ratio.
            y = topRight.y + (topRight.x - x) / aspectRatio;
            if (y < topMargin)
            {
              y = topMargin;
              x = topLeft.x + (bottomRight.y - topMargin) * aspectRatio;
            }
          }
          if ((x >= topLeft.x + minSize) && (y <= bottomRight.y - minSize))
          {
            topRight.x = x;
            bottomRight.x = x;
            rightMid.x = x;
      
            topRight.y = y;
            topLeft.y = y;
            topMid.y = y;
            updateHandles();
          }
        }
        else if (activePoint == bottomRight)
        {
          if (aspectMode != 0)
          {
            // Bottom-right moving right grows the width, so y moves down by dx / aspectRatio.
            y = bottomRight.y + (x - bottomRight.x) / aspectRatio;
            if (y > bottomBound)
            {
              y = bottomBound;
              x = bottomLeft.x + (bottomBound - topRight.y) * aspectRatio;
            }
          }
          if ((x >= bottomLeft.x + minSize) && (y >= topRight.y + minSize))
          {
            bottomRight.x = x;
            topRight.x = x;
            rightMid.x = x;
      
            bottomRight.y = y;
            bottomLeft.y = y;
            bottomMid.y = y;
            updateHandles();
          }
        }
        else
        {
          updateHandles();
        }
      }
      else
      {
        // The pan delta is shrunk so the rectangle stops flush at an edge instead of changing
        // size; with topLeft.x = 40, a margin of 36 and mx = -10, mx becomes -4.
        float mx = x - lastX;
        float my = y - lastY;
        if (topLeft.x + mx < leftMargin) {
          mx = leftMargin - topLeft.x;
        }
        if (topLeft.y + my < leftMargin) {
          my = leftMargin - topLeft.y;
        }
        if (bottomRight.x + mx > rightBound) {
          mx = rightBound - bottomRight.x;
        }
        if (bottomRight.y + my > bottomBound) {
          my = bottomBound - bottomRight.y;
        }
        topLeft.x += mx;
        topLeft.y += my;
        bottomLeft.x += mx;
        bottomLeft.y += my;
        topRight.x += mx;
        topRight.y += my;
        bottomRight.x += mx;
        bottomRight.y += my;
        
        updateHandles();
        // The reference point advances on every MOVE, so each delta is measured from the previous
        // event, not from ACTION_DOWN.
        lastX = x;
        lastY = y;
      }
      break;
    case MotionEvent.ACTION_CANCEL: 
      break;
    case MotionEvent.ACTION_OUTSIDE: 
      break;
    }
    // Every handled event schedules a redraw, including CANCEL and OUTSIDE, which change nothing.
    postInvalidate();
    return true;
  }
  
  /**
   * Picks the ratio for a mode code and resets the rectangle to the largest centred box of that
   * ratio inside the displayed image.
   */
  public void setMode(int mode)
  {
    // Codes outside 0..916 leave the current mode in place, and codes within that range with no
    // branch below keep the previous aspectRatio.
    if ((mode >= 0) && (mode < 917)) {
      aspectMode = mode;
    }
    if (aspectMode == 0) {
      aspectRatio = 0.6666667F;
    }
    if (aspectMode == 1) {
      aspectRatio = 1.0F;
    } else if (aspectMode == 2) {
      aspectRatio = 2.0F;
    } else if (aspectMode == 3) {
      aspectRatio = 0.5F;
    } else if (aspectMode == 4) {
      aspectRatio = 1.5F;
    } else if (aspectMode == 5) {
      aspectRatio = 0.6666667F;
    } else if (aspectMode == 6)
    {
      aspectRatio = 1.3333334F;
    } else if (aspectMode == 7) {
      aspectRatio = 0.75F;
    } else if (aspectMode == 8) {
      aspectRatio = 0.8F;
    } else if (aspectMode == 9) {
      aspectRatio = 0.71428573F;
    } else if (aspectMode == 10) {
      aspectRatio = 1.7777778F;
    } else if (aspectMode == 35) {
      aspectRatio = 0.6F;
    } else if (aspectMode == 916) {
      aspectRatio = 0.5625F;
    }
    topLeft.x = ((float)offset);
    topLeft.y = ((float)offset);
    bottomLeft.x = ((float)offset);
    topRight.y = ((float)offset);
    // An image wider than the target ratio uses its full height and centres the width; with
    // 1008x756 and ratio 1.0, width 756 starts at (1008 - 756) / 2 + 36 = 162 and ends at 918.
    if (scaledWidth / scaledHeight > aspectRatio)
    {
      float cropWidth = Math.round(scaledHeight * aspectRatio);
      float wMargin = (scaledWidth - cropWidth) / 2.0F + leftMargin;
      bottomLeft.x = wMargin;
      topLeft.x = wMargin;
      bottomRight.y = bottomBound;
      bottomLeft.y = bottomBound;
      topRight.x = (bottomRight.x = topLeft.x + scaledHeight * aspectRatio);
    }
    else
    {
      // Otherwise the full width is used and the height is centred, with the right edge on
      // rightBound.
      float cropHeight = Math.round(scaledWidth / aspectRatio);
      topLeft.y = ((scaledHeight - cropHeight) / 2.0F + topMargin);
      topRight.y = topLeft.y;
      bottomRight.y = (topRight.y + scaledWidth / aspectRatio);
      bottomLeft.y = bottomRight.y;
      topRight.x = (bottomRight.x = rightBound);
    }
    updateHandles();
    postInvalidate();
  }
  
  /**
   * Midpoints and handle rects are derived data; any code that moves a corner must call this
   * before the next draw or hit test.
   */
  public void updateHandles()
  {
    rightMid.x = topRight.x;
    
    leftMid.x = topLeft.x;
    
    topMid.y = topLeft.y;
    
    bottomMid.y = bottomLeft.y;
    
    // Each edge midpoint sits halfway along its edge: the average of the two corners on that edge.
    leftMid.y = (bottomLeft.y - topLeft.y) / 2.0F + topLeft.y;
    rightMid.y = leftMid.y;
    
    topMid.x = (topRight.x - topLeft.x) / 2.0F + topLeft.x;
    bottomMid.x = topMid.x;
    
    this.topHandleRect.set(this.topMid.x - this.handleHalfWidth, this.topMid.y - this.handleHalfHeight, this.topMid.x + this.handleHalfWidth, this.topMid.y + this.handleHalfHeight);
    this.bottomHandleRect.set(this.bottomMid.x - this.handleHalfWidth, this.bottomMid.y - this.handleHalfHeight, this.bottomMid.x + this.handleHalfWidth, this.bottomMid.y + this.handleHalfHeight);
    // Side handle rects swap half-width and half-height so they lie along the vertical edge.
    this.leftHandleRect.set(this.leftMid.x - this.handleHalfHeight, this.leftMid.y - this.handleHalfWidth, this.leftMid.x + this.handleHalfHeight, this.leftMid.y + this.handleHalfWidth);
    this.rightHandleRect.set(this.rightMid.x - this.handleHalfHeight, this.rightMid.y - this.handleHalfWidth, this.rightMid.x + this.handleHalfHeight, this.rightMid.y + this.handleHalfWidth);
  }
  
  public int getTopPos()
  {
    // View y is converted back to source pixels: remove the margin, divide by the display scale,
    // multiply by the sample size; 136 with scale 0.5 and sample size 2 gives round(200) * 2 =
    // 400, and negative results clamp to 0.
    int val = Math.round((topLeft.y - topMargin) / scale) * sampleSize;
    if (val < 0) {
      return 0;
    }
    return val;
  }
  
  public int getLeftPos()
  {
    int val = Math.round((topLeft.x - leftMargin) / scale) * sampleSize;
    if (val < 0) {
      return 0;
    }
    return val;
  }
  
  public int getBottomPos()
  {
    int val = Math.round((bottomRight.y - topMargin) / scale) * sampleSize;
    if (val < 0) {
      return 0;
    }
    return val;
  }
  
  public int getRightPos()
  {
    int val = Math.round((bottomRight.x - leftMargin) / scale) * sampleSize;
    if (val < 0) {
      return 0;
    }
    return val;
  }
  
  @Override
  public void onDraw(Canvas canvas)
  {
    if ((bitmap != null) && (!bitmap.isRecycled())) {
      canvas.drawBitmap(bitmap, matrix, bitmapPaint);
    }
    // The dim colour is drawn on an offscreen layer bounded to the image, so the DST_OUT rectangle
    // only erases that layer and not the bitmap below.
    int sc = canvas.saveLayer(leftMargin, topMargin, rightBound, bottomBound, null, 31);
    
    canvas.drawColor(Color.parseColor("#9F23272D"));
    canvas.drawRect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y, overlayPaint);
    canvas.restoreToCount(sc);
    
    // Steps divide the rectangle into thirds, but only indices 0 and partNum - 1 draw, so only the
    // outer left, right, top and bottom edges appear.
    int partNum = 4;
    float stepX = (topRight.x - topLeft.x) / (partNum - 1);
    float stepY = (bottomLeft.y - topLeft.y) / (partNum - 1);
    
    float nextTopLeftX = topLeft.x;
    float nextTopLeftY = topLeft.y;
    for (int i = 0; i < partNum; i++)
    {
      if ((i == 0) || (i == partNum - 1))
      {
        canvas.drawLine(nextTopLeftX, topLeft.y, nextTopLeftX, bottomLeft.y, gridPaint);
        canvas.drawLine(topLeft.x, nextTopLeftY, topRight.x, nextTopLeftY, gridPaint);
      }
      nextTopLeftX += stepX;
      nextTopLeftY += stepY;
    }
    // Each handle is a filled circle with a stroked outline drawn over it at the same radius.
    canvas.drawCircle(topLeft.x, topLeft.y, handleRadius, handlePaint);
    canvas.drawCircle(topLeft.x, topLeft.y, handleRadius, handleStrokePaint);
    canvas.drawCircle(bottomLeft.x, bottomLeft.y, handleRadius, handlePaint);
    canvas.drawCircle(bottomLeft.x, bottomLeft.y, handleRadius, handleStrokePaint);
    canvas.drawCircle(topRight.x, topRight.y, handleRadius, handlePaint);
    canvas.drawCircle(topRight.x, topRight.y, handleRadius, handleStrokePaint);
    canvas.drawCircle(bottomRight.x, bottomRight.y, handleRadius, handlePaint);
    canvas.drawCircle(bottomRight.x, bottomRight.y, handleRadius, handleStrokePaint);
    
    canvas.drawCircle(leftMid.x, leftMid.y, handleRadius, handlePaint);
    canvas.drawCircle(leftMid.x, leftMid.y, handleRadius, handleStrokePaint);
    canvas.drawCircle(topMid.x, topMid.y, handleRadius, handlePaint);
    canvas.drawCircle(topMid.x, topMid.y, handleRadius, handleStrokePaint);
    canvas.drawCircle(rightMid.x, rightMid.y, handleRadius, handlePaint);
    canvas.drawCircle(rightMid.x, rightMid.y, handleRadius, handleStrokePaint);
    canvas.drawCircle(bottomMid.x, bottomMid.y, handleRadius, handlePaint);
    canvas.drawCircle(bottomMid.x, bottomMid.y, handleRadius, handleStrokePaint);
  }
  
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    
    // The view is sized to the scaled image plus padding, a margin of offset on each side, and the
    // size asked for by the parent is ignored.
    setMeasuredDimension(Math.round(bitmapWidth * scale) + padding, Math.round(bitmapHeight * scale) + padding);
  }
}
