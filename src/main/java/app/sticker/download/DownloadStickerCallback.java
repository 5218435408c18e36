package app.sticker.download;

import android.app.Dialog;

import com.pesonal.adsdk.AppManage;

import java.util.Objects;

import photoeditor.collage.maker.adapter.StickerStoreAdapter;
import photoeditor.collage.maker.adapter.StickerStoreAdapter.WatchAdClickListener;

public final class DownloadStickerCallback implements AppManage.MyCallback {
    public final WatchAdClickListener owner;

    @Override
    public final void proceed() {
        Objects.requireNonNull(owner);
        // The premium dialog is static and may be null; dismiss it only when present.
        Dialog dialog = StickerStoreAdapter.premiumDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The URL, size and target path come from the adapter's static selection, read when the
        // callback runs.
        StickerStoreAdapter adapter;
        (adapter = owner.adapter).new DownloadFileFromURL(adapter.activity, StickerStoreAdapter.selectedSticker.downloadUrl, StickerStoreAdapter.selectedPath.toString(), StickerStoreAdapter.selectedSticker.size).execute(new String[0]);
    }

    public DownloadStickerCallback(WatchAdClickListener owner) {
        this.owner = owner;
    }
}
