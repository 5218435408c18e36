package app.ads.callback2;

import com.pesonal.adsdk.AppManage;

import photoeditor.collage.maker.activity.SaveImageActivity$1;

public final class FinishSaveActivityCallback implements AppManage.MyCallback {
    public final SaveImageActivity$1 owner;

    @Override
    public final void proceed() {
        // On callback, finishes the outer SaveImageActivity reached through the owner's this$0.
        this.owner.this$0.finish();
    }

    public FinishSaveActivityCallback(SaveImageActivity$1 owner) {
        this.owner = owner;
    }
}
