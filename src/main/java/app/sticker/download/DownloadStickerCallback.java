package app.sticker.download;

import android.app.Dialog;

import com.pesonal.adsdk.AppManage;

import java.util.Objects;

import photoeditor.collage.maker.adapter.StickerStoreAdapter;
import photoeditor.collage.maker.adapter.StickerStoreAdapter$3;

public final class DownloadStickerCallback implements AppManage.MyCallback {
    public final StickerStoreAdapter$3 owner;

    @Override
    public final void a() {
        StickerStoreAdapter$3 owner = this.owner;
        Objects.requireNonNull(owner);
        // The download dialog is static and may be null; dismiss it only when present.
        Dialog dialog = StickerStoreAdapter.downloadDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The URL, name and target path come from the adapter's static selection, read when the
        // callback runs.
        StickerStoreAdapter adapter;
        (adapter = owner.adapter).new DownloadFileFromURL(adapter.context, StickerStoreAdapter.selectedItem.downloadUrl, StickerStoreAdapter.targetPath.toString(), StickerStoreAdapter.selectedItem.name).execute(new String[0]);
    }

    public DownloadStickerCallback(StickerStoreAdapter$3 owner) {
        this.owner = owner;
    }
}
