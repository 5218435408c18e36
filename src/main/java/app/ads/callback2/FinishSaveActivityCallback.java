package app.ads.callback2;

import com.pesonal.adsdk.AppManage;

import photoeditor.collage.maker.activity.SaveImageActivity.BackClickListener;

public final class FinishSaveActivityCallback implements AppManage.MyCallback {
    public final BackClickListener owner;

    @Override
    public final void proceed() {
        // On callback, finishes the outer SaveImageActivity reached through the owner's activity.
        this.owner.activity.finish();
    }

    public FinishSaveActivityCallback(BackClickListener owner) {
        this.owner = owner;
    }
}
