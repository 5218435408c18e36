/*
 * Shows one custom ad from a CustomAdModel as a window-filling dialog. onCreate binds the model's
 * images and texts into the cust_int layout, wires the call-to-action button to open the ad's
 * link, and routes closing to closeListener. The dialog never dismisses itself, so the owner's
 * onClose is what hides it. The owner must set closeListener before the dialog is first shown,
 * because the missing-model and binding-failure paths call it from inside onCreate.
 */
package com.pesonal.adsdk;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import photoeditor.collage.maker.R;

/**
 * Full-screen dialog for one custom ad. Every way out goes through closeListener, which may be
 * null: a missing model, an exception while binding, the close button or the Back key.
 */
public class CustomIntAds extends Dialog {

    public interface OnCloseListener {
        void onClose();
    }

    public ImageView adMedia;
    public Context context;
    /**
     * Public and not set by the constructor; when it is null, the close button, the Back key
     * listener and the failure paths do nothing.
     */
    public OnCloseListener closeListener;
    public CustomAdModel adModel;
    public TextView titleView, secondTitleView, socialContextView, rateView, downloadView;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cust_int);
        // MATCH_PARENT on both sides makes the dialog fill the window. The transparent
        // background removes the default dialog frame.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (adModel != null) {
            try {
                // Views are looked up inside the try, so a layout that lacks any of these ids
                // throws on first use and falls through to the catch, which closes instead of
                // showing a half-bound ad.
                adMedia = findViewById(R.id.native_ad_media);
                titleView = findViewById(R.id.native_ad_title);
                secondTitleView = findViewById(R.id.native_ad_title2);
                socialContextView = findViewById(R.id.native_ad_social_context);
                rateView = findViewById(R.id.txt_rate);
                downloadView = findViewById(R.id.txt_download);

                // Glide loads both images asynchronously, so a failed download leaves the view
                // empty and does not reach the catch below.
                Glide.with(context).load(adModel.iconUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) findViewById(R.id.native_ad_icon));
                Glide.with(context).load(adModel.imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(adMedia);

                titleView.setText(adModel.title);
                // The second title view shows the same title as the first.
                secondTitleView.setText(adModel.title);
                socialContextView.setText(adModel.socialContext);
                rateView.setText(adModel.rating);
                downloadView.setText(adModel.downloads);

                findViewById(R.id.native_ad_call_to_action).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String data = adModel.link;
                        // Anything that is not a web link is treated as a Play Store package name
                        if (data.contains("http")) {
                            Uri webPage = Uri.parse(data);
                            Intent myIntent = new Intent(Intent.ACTION_VIEW, webPage);
                            context.startActivity(myIntent);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + data));
                            context.startActivity(intent);
                        }
                    }
                });

                findViewById(R.id.ImgClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (closeListener != null) {
                            closeListener.onClose();
                        }
                    }
                });

                // Counted only after every view is bound, so an ad whose binding throws does not
                // raise AppManage.customAdCount; each onCreate that gets this far adds one.
                AppManage.customAdCount = AppManage.customAdCount + 1;

            } catch (Exception e) {
                // Any exception during binding closes the ad the same way the close button does.
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        } else {
            // With no model there is nothing to bind, so the dialog closes through the listener at
            // once; the key listener below is still installed.
            if (closeListener != null) {
                closeListener.onClose();
            }
        }

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the release of Back closes, so onClose fires once per press. Returning
                // false leaves the event to normal handling, so Back still reaches the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && closeListener != null) {
                    closeListener.onClose();
                }
                return false;
            }
        });

    }

    public CustomIntAds(Context context, CustomAdModel adModel) {
        super(context);
        this.context = context;
        this.adModel = adModel;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
