package app.ads.callback2;

import com.pesonal.adsdk.AppManage;

import photoeditor.collage.maker.activity.ImageCollageActivity.LeaveEditorListener;

public final class FinishActivityCallback implements AppManage.MyCallback {
    public final LeaveEditorListener owner;
    
    @Override
    public final void proceed() {
        // On callback, finishes the hostActivity reached through the owner's activity reference.
        this.owner.activity.hostActivity.finish();
    }
    
    public FinishActivityCallback(LeaveEditorListener owner) {
        this.owner = owner;
    }
}
