package photoeditor.collage.maker.activity;

import android.view.DragEvent;
import android.view.View;

public class ImageCollageActivity$BitmapWorkerTask$1 implements View.OnDragListener {

    public final ImageCollageActivity.BitmapWorkerTask task;

    public ImageCollageActivity$BitmapWorkerTask$1(ImageCollageActivity.BitmapWorkerTask bitmapWorkerTask) {
        this.task = bitmapWorkerTask;
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        int action = dragEvent.getAction();
        // 3 = ACTION_DROP, 4 = ACTION_DRAG_ENDED
        if (action != 3) {
            if (action == 4) {
                // Drag end also follows every drop, so isDropped stays true only between the drop
                // and this reset.
                this.task.activity.isDropped = false;
            }
        } else {
            ImageCollageActivity imageCollageActivity = this.task.activity;
            imageCollageActivity.isDropped = true;
            ImageCollageActivity.CollageView collageView = ImageCollageActivity.collageView;
            float x = dragEvent.getX();
            float y = dragEvent.getY();
            int i = ImageCollageActivity.CollageView.count;
            // The drop position is in this view's coordinates.
            collageView.dropAt(x, y, true);
        }
        return true;
    }
}
