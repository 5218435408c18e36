package app.ads.callback2;

import com.pesonal.adsdk.AppManage;

import photoeditor.collage.maker.activity.ImageCollageActivity$6;

public final class FinishActivityCallback implements AppManage.MyCallback {
    public final ImageCollageActivity$6 owner;
    
    @Override
    public final void proceed() {
        // On callback, finishes the hostActivity reached through the owner's this$0 reference.
        this.owner.this$0.hostActivity.finish();
    }
    
    public FinishActivityCallback(ImageCollageActivity$6 owner) {
        this.owner = owner;
    }
}
