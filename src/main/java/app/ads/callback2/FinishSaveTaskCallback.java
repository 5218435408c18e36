package app.ads.callback2;

import com.pesonal.adsdk.AppManage;

import photoeditor.collage.maker.activity.ImageCollageActivity;

public final class FinishSaveTaskCallback implements AppManage.MyCallback {
    public final ImageCollageActivity.SaveImageTask task;
    
    @Override
    public final void proceed() {
        // On callback, finishes the outer activity that owns the save task, through its activity
        // reference.
        this.task.activity.finish();
    }
    
    public FinishSaveTaskCallback(ImageCollageActivity.SaveImageTask task) {
        this.task = task;
    }
}
