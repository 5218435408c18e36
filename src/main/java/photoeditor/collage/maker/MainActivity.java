/*
 * Runs the app's home screen. onCreate binds the views, shows a banner, requests permissions and
 * starts rotateAds, which cycles promo entries from the static Constant.adsList. onResume fills
 * that list from a JSON service, with the static adsLoaded flag controlling whether a fetch
 * happens. The collage, editor and scrapbook tiles go through launchPicker, which resets a shared
 * ImagePickerActivity object and sets GalleryActivity statics before an interstitial callback
 * opens the next screen. A back press toggles an exit panel that shows either a cached native ad
 * or a fallback card whose buttons close the panel or end the process.
 */
package photoeditor.collage.maker;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.callback.MainExitCallback4;
import app.ads.callback.MainStartCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.pesonal.adsdk.AppManage;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import photoeditor.collage.maker.Utils.Constant;
import photoeditor.collage.maker.Utils.GetServices;
import photoeditor.collage.maker.Utils.Service.GetData;
import photoeditor.collage.maker.activity.ActBase;
import photoeditor.collage.maker.activity.GalleryActivity;
import photoeditor.collage.maker.activity.ImagePickerActivity;
import photoeditor.collage.maker.model.AppsModel;

public class MainActivity extends ActBase {
    /**
     * Static, so the value outlives this activity instance. Set once the promo list has been
     * fetched; while true, onResume skips the promo fetch and only shows or leaves the promo row
     * depending on connectivity.
     */
    public static boolean adsLoaded = false;
    @BindView(R.id.lnr_collage)
    public LinearLayout lnrCollage;
    @BindView(R.id.imagebg)
    public ImageView imagebg;
    @BindView(R.id.lnr_editor)
    public LinearLayout lnrEditor;
    @BindView(R.id.lnr_scrapbook)
    public LinearLayout lnrScrapbook;
    /**
     * Container for the exit panel's native ad layout. A new layout is inflated into it on each
     * back press that opens the panel.
     */
    @BindView(R.id.ll_native_ad)
    public LinearLayout ll_native_ad;
    /**
     * Promo row. rotateAds and onResume make it visible, and a click on it opens currentApp.link.
     */
    @BindView(R.id.lnr_ads)
    public LinearLayout lnrAds;
    @BindView(R.id.img_ads)
    public CircleImageView img_ads;
    @BindView(R.id.txt_appname)
    public AppCompatTextView txt_appname;
    /**
     * Exit panel. onBackPressed decides whether to open or close it by checking its visibility.
     */
    @BindView(R.id.ll_exit)
    public LinearLayout ll_exit;
    @BindView(R.id.lnr_share)
    public LinearLayout lnr_share;
    /**
     * Assigned in onCreate. rotateAds passes it to Glide, so rotation must not start before this
     * assignment.
     */
    public Context context;
    /**
     * Static and shared by every animationPopUp call, which lets the static helper run without an
     * instance.
     */
    public static Interpolator overshootInterpolator = new OvershootInterpolator();
    public LottieAnimationView lottieLoader;
    /**
     * Created with new in onCreate rather than started through an intent, so here it is an
     * ordinary object. launchPicker reads and resets its selection fields directly.
     */
    public ImagePickerActivity imagePicker;
    public GalleryActivity gallery;
    /**
     * Promo entry last shown by rotateAds. It starts as a fresh model, so the lnr_ads click
     * handler checks its link rather than the object itself.
     */
    public AppsModel currentApp = new AppsModel();

    /**
     * Plays the slide-down animation and then hides the panel, the same steps as the first branch
     * of onBackPressed. It is static with an explicit activity argument so both close listeners
     * can pass MainActivity.this.
     */
    public static void hideExitPanel(MainActivity mainActivity) {
        mainActivity.ll_exit.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.top_to_bottom));
        mainActivity.ll_exit.setVisibility(View.GONE);
    }


    /**
     * A back press does not finish the activity here. With the exit panel visible it closes the
     * panel; otherwise it builds the panel and slides it in, and leaving the app goes through the
     * panel's buttons.
     */
    @Override
    public void onBackPressed() {
        if (ll_exit.getVisibility() == View.VISIBLE) {
            ll_exit.startAnimation(AnimationUtils.loadAnimation(this, R.anim.top_to_bottom));
            ll_exit.setVisibility(View.GONE);
        } else {
            AppManage appManage = AppManage.getInstance(this);
            NativeAd nativeAd;
            // Only one unit is read: the first when its flag is 1, otherwise the second when its
            // flag is 1, otherwise none. A load started here fills the cached field asynchronously
            // through the receiver, so the same press still reads null and shows the fallback; a
            // later press can find the ad.
            if (AppManage.useFirstNativeUnit == 1) {
                // Request a native ad on the first unit when none is cached yet
                if (appManage.firstNativeAd == null) {
                    new AdLoader.Builder(AppManage.appContext, appManage.getAdUnitId("Admob", "N"))
                            .forNativeAd(new AppManage.FirstNativeAdReceiver(appManage))
                            .withAdListener(new AppManage.FirstNativeAdListener(appManage))
                            .withNativeAdOptions(new NativeAdOptions.Builder().build())
                            .build()
                            .loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
                }
                nativeAd = appManage.firstNativeAd;
            } else if (AppManage.useSecondNativeUnit == 1) {
                // Request a native ad on the second unit when none is cached yet
                if (appManage.secondNativeAd == null) {
                    new AdLoader.Builder(AppManage.appContext, appManage.getAdUnitId("Admob2", "N"))
                            .forNativeAd(new AppManage.SecondNativeAdReceiver(appManage))
                            .withAdListener(new AppManage.SecondNativeAdListener(appManage))
                            .withNativeAdOptions(new NativeAdOptions.Builder().build())
                            .build()
                            .loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
                }
                nativeAd = appManage.secondNativeAd;
            } else {
                // With both unit flags off, the fallback card is shown.
                nativeAd = null;
            }

            // The ad layout is inflated again on each press, and removeAllViews leaves only the
            // newest copy in the container.
            ll_native_ad.setVisibility(View.VISIBLE);
            View inflate = LayoutInflater.from(this).inflate(R.layout.aaa_ads_nativ_admob, (ViewGroup) null);
            ll_native_ad.removeAllViews();
            ll_native_ad.addView(inflate);
            ((CardView) inflate.findViewById(R.id.cv_native_ad)).setCardBackgroundColor(Color.parseColor(AppManage.nativeBackgroundColor));
            NativeAdView nativeAdView = inflate.findViewById(R.id.uadview);
            ((CardView) nativeAdView.findViewById(R.id.cv_ad_text)).setCardBackgroundColor(Color.parseColor(AppManage.nativeAccentColor));
            ((TextView) nativeAdView.findViewById(R.id.tv_ad_text)).setTextColor(Color.parseColor(AppManage.nativeAccentTextColor));
            ((TextView) nativeAdView.findViewById(R.id.ad_headline)).setTextColor(Color.parseColor(AppManage.nativeTextColor));
            ((TextView) nativeAdView.findViewById(R.id.ad_body)).setTextColor(Color.parseColor(AppManage.nativeTextColor));
            ((RatingBar) nativeAdView.findViewById(R.id.ad_stars)).setProgressTintList(ColorStateList.valueOf(Color.parseColor(AppManage.nativeAccentColor)));
            ((CardView) nativeAdView.findViewById(R.id.cv_ad_call_to_action)).setCardBackgroundColor(Color.parseColor(AppManage.nativeAccentColor));
            ((TextView) nativeAdView.findViewById(R.id.ad_call_to_action)).setTextColor(Color.parseColor(AppManage.nativeAccentTextColor));
            ((CardView) nativeAdView.findViewById(R.id.cv_ad_call_to_action2)).setCardBackgroundColor(Color.parseColor(AppManage.nativeAccentColor));
            ((TextView) nativeAdView.findViewById(R.id.tvExit)).setTextColor(Color.parseColor(AppManage.nativeAccentTextColor));
            ((TextView) nativeAdView.findViewById(R.id.tv_ad)).setTextColor(Color.parseColor(AppManage.nativeAccentTextColor));
            ((CardView) nativeAdView.findViewById(R.id.cv_ad)).setCardBackgroundColor(Color.parseColor(AppManage.nativeAccentColor));
            // Ad branch: hides the fallback card, registers each asset view with the NativeAdView,
            // then fills those views from the ad.
            if (nativeAd != null) {
                nativeAdView.findViewById(R.id.cv_ad).setVisibility(View.GONE);

                nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
                nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
                nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
                nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
                nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
                nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
                ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
                // Optional assets: a missing body, call-to-action, rating or advertiser is made
                // INVISIBLE, so the layout keeps its space. A missing icon is made GONE and gives
                // up its space.
                if (nativeAd.getBody() == null) {
                    nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                }


                if (nativeAd.getCallToAction() == null) {
                    nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                }
                if (nativeAd.getIcon() == null) {
                    nativeAdView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    nativeAdView.getIconView().setVisibility(View.VISIBLE);
                }
                if (nativeAd.getStarRating() == null) {
                    nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                    nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                }
                if (nativeAd.getAdvertiser() == null) {
                    nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
                // Called after the asset views are registered and filled, so the SDK can attach
                // click and impression handling to those views.
                nativeAdView.setNativeAd(nativeAd);
                // The second button only closes the panel. Taps on the ad's registered views go to
                // the SDK instead.
                nativeAdView.findViewById(R.id.cv_ad_call_to_action2).setVisibility(View.VISIBLE);
                nativeAdView.findViewById(R.id.cv_ad_call_to_action2).setOnClickListener(new AdExitPanelCloseListener());
            } else {
                // Fallback: shows cv_ad, makes the second button close the panel and turns the
                // first call-to-action button into an exit button.
                nativeAdView.findViewById(R.id.cv_ad).setVisibility(View.VISIBLE);
                nativeAdView.findViewById(R.id.cv_ad_call_to_action2).setVisibility(View.VISIBLE);
                nativeAdView.findViewById(R.id.cv_ad_call_to_action2).setOnClickListener(new NoAdExitPanelCloseListener());
                nativeAdView.findViewById(R.id.cv_ad_call_to_action).setOnClickListener(new ExitAppClickListener());
            }
            // The slide-up animation starts before the panel becomes visible, which is the reverse
            // of the order in hideExitPanel.
            ll_exit.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_to_top));
            ll_exit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the panel in the ad branch. Its body matches NoAdExitPanelCloseListener; each branch
     * attaches its own class.
     */
    class AdExitPanelCloseListener implements View.OnClickListener {
        AdExitPanelCloseListener() {
        }

        public void onClick(View view) {
            hideExitPanel(MainActivity.this);
        }
    }

    class NoAdExitPanelCloseListener implements View.OnClickListener {
        NoAdExitPanelCloseListener() {
        }

        public void onClick(View view) {
            hideExitPanel(MainActivity.this);
        }
    }

    /**
     * Exit button of the fallback card. showBanner is called with a null container, the activity
     * finishes, and System.exit(0) ends the process right away, so callbacks that finish
     * schedules, such as onDestroy, may not get to run.
     */
    class ExitAppClickListener implements View.OnClickListener {
        ExitAppClickListener() {
        }

        public void onClick(View view) {
            AppManage.getInstance(MainActivity.this).showBanner((ViewGroup) null);
            MainActivity.this.finish();
            System.exit(0);
        }
    }

    /**
     * Exit listener: the ad gate runs first, then MainExitCallback4 starts ExitActivity. MainExitCallback5,
     * which does the same, holds one too.
     */
    public static class ExitScreenListener implements View.OnClickListener {
        /**
         * Kept so the MainExitCallback4 built on each click can reach the activity through this
         * listener.
         */
        public final MainActivity activity;

        public ExitScreenListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            AppManage.getInstance(activity).showInterstitialAd(activity, new MainExitCallback4(this), AppManage.O, "");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        context = this;
        PreferenceManager.getDefaultSharedPreferences(context);
        // Plain objects, not started activities. launchPicker changes imagePicker's fields before
        // the next screen opens.
        imagePicker = new ImagePickerActivity();
        gallery = new GalleryActivity();
        lottieLoader = findViewById(R.id.lottie_loader);
        // The banner goes into the rlAds container of the layout.
        AppManage.getInstance(this).showBanner((ViewGroup) findViewById(R.id.rlAds));
        // The empty listener makes the loader clickable, so while it is shown it takes taps meant
        // for the views beneath it.
        lottieLoader.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
        // The same drawable is used as both placeholder and source, center-cropped to fill
        // imagebg.
        Glide.with(this).applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.main_bg)).load(Integer.valueOf(R.drawable.main_bg)).centerCrop().into(imagebg);

        String requiredvalue = GetServices.serviceKey;
        String[] perms = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Request code 200. INTERNET and ACCESS_NETWORK_STATE are normal permissions granted at
        // install, so only the storage pair can prompt the user. launchPicker checks the write
        // grant on every tap and returns without action when it is missing.
        ActivityCompat.requestPermissions(MainActivity.this, perms, 200);
        try {
            // With an empty list, rotateAds keeps rescheduling itself every 1.5 s until onResume's
            // fetch fills Constant.adsList or the activity is destroyed.
            rotateAds();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shares a plain-text message through a chooser titled Share. The message holds a store
        // link built from the running package name.
        lnr_share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent myIntent = new Intent(Intent.ACTION_SEND);
                myIntent.setType("text/plain");
                String body = "Let me recommend you this application\n" + "http://play.google.com/store/apps/details?id=" + getPackageName();
                myIntent.putExtra(Intent.EXTRA_TEXT, body);
                startActivity(Intent.createChooser(myIntent, "Share"));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch runs only when the list is empty and the device is connected. The list stays
        // empty until a response arrives, so each resume during that window starts another
        // request; only a reply that still finds the list empty fills it.
        if (!adsLoaded) {
            if (Constant.adsList.size() == 0) {
                if (GetServices.isConnected(this)) {
                    // The row becomes visible before any entry exists. rotateAds, already polling
                    // from onCreate, fills it once the list is non-empty.
                    this.lnrAds.setVisibility(View.VISIBLE);
                    if (GetServices.isConnected(MainActivity.this)) {
                        GetData.createClient(MainActivity.this).get(MainActivity.this, GetServices.serviceUrl, null, "application/json", new AsyncHttpResponseHandler() {
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                // The response bytes are decoded with the platform default
                                // charset.
                                String res = new String(responseBody);
                                if (Constant.adsList.size() > 0) {
                                    return;
                                }
                                try {
                                    // Expected shape: an array of objects, each with a url array
                                    // whose items carry packagename, name, link and image. For
                                    // example, one object whose url holds two items, one of them
                                    // naming this package, adds one entry. A missing key throws;
                                    // the catch then leaves adsLoaded false, keeping any entries
                                    // added before the failure.
                                    JSONArray jsonArray = new JSONArray(res);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonArray2 = jsonArray.getJSONObject(i);
                                        JSONArray jsonArray1 = jsonArray2.getJSONArray("url");
                                        for (int j = 0; j < jsonArray1.length(); j++) {
                                            AppsModel appsModel = new AppsModel();
                                            JSONObject jsonObject3 = jsonArray1.getJSONObject(j);
                                            if (!jsonObject3.getString("packagename").equals(getPackageName())) {
                                                appsModel.name = jsonObject3.getString("name");
                                                appsModel.link = jsonObject3.getString("link");
                                                appsModel.image = jsonObject3.getString("image");
                                                Constant.adsList.add(appsModel);
                                            }
                                        }
                                    }
                                    // Set even when every item was skipped. The list then stays
                                    // empty, later connected resumes do not fetch again, and
                                    // rotateAds keeps retrying every 1.5 s.
                                    adsLoaded = true;


                                } catch (Exception e9) {
                                    e9.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                // A failure only logs. adsLoaded stays false and the list empty,
                                // so the next connected resume sends another request.
                                error.printStackTrace();
                            }
                        });
                    }
                }
            }

        } else if (GetServices.isConnected(this)) {
            lnrAds.setVisibility(View.VISIBLE);
        } else {
            adsLoaded = false;
        }
    }

    /**
     * ButterKnife sends clicks on the six ids here once bind has run. The tiles map to
     * launchPicker flags: collage passes all false, editor sets singleSelect, scrapbook sets
     * iSscrapbook, and no caller here sets isShape.
     */
    @OnClick({R.id.lnr_collage, R.id.lnr_editor, R.id.lnr_scrapbook, R.id.lnr_ads, R.id.lnr_rate, R.id.ln_Privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lnr_collage:
                animationPopUp(lnrCollage);
                launchPicker(false, false, false);
                break;
            case R.id.lnr_editor:
                animationPopUp(lnrEditor);
                launchPicker(true, false, false);
                break;

            case R.id.lnr_scrapbook:
                animationPopUp(lnrScrapbook);
                launchPicker(false, true, false);
                break;
            case R.id.lnr_rate:
                String packageNameMain = GetServices.serviceKey;
                // Tries the market: URI first. If no app handles it, a toast is shown and the
                // store web page for the same package opens instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen off the back stack once the user leaves it.
                // NEW_DOCUMENT together with MULTIPLE_TASK opens it in a task of its own.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MainActivity.this, "Unable to find market app", Toast.LENGTH_LONG).show();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case R.id.lnr_ads:
                MainActivity.animationPopUp(lnrAds);
                // rotateAds supplies the link, taken from the service's link field. Until that
                // model carries a link, the click only plays the animation.
                if ((currentApp != null) && (currentApp.link != null)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(currentApp.link));
                    startActivity(intent);
                }
                break;
            case R.id.ln_Privacy:
                String url = AppManage.privacyPolicy;
                String packageName = GetServices.serviceKey;
                // An empty policy string makes the click do nothing. equals is called on url, so
                // the field must be non-null.
                if (!url.equals("")) {
                    // Open the privacy policy in a Chrome custom tab, falling back to any browser
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    Bundle args = new Bundle();
                    // The SESSION extra, even with a null binder, marks the intent as a custom-tab
                    // request with no bound session. The next two extras set the toolbar color and
                    // allow instant apps.
                    args.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent2.putExtras(args);
                    intent2.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
                    intent2.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    Uri myUrl = Uri.parse(url);
                    try {
                        // setPackage pins the intent to Chrome. If Chrome cannot handle it,
                        // startActivity throws, and the catch retries with a plain VIEW intent
                        // that any browser can answer.
                        intent2.setPackage("com.android.chrome");
                        intent2.setData(myUrl);
                        ContextCompat.startActivity(this, intent2, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        startActivity(new Intent(Intent.ACTION_VIEW, myUrl));
                    }
                }
                break;
        }
    }

    /**
     * On API 23 and above it checks the storage grant, resets the shared imagePicker and the
     * GalleryActivity statics for the chosen mode, and has the interstitial callback start
     * GalleryActivity. Below 23 none of that setup runs and the callback starts
     * ImagePickerActivity.
     */
    public final void launchPicker(final boolean singleSelect, final boolean iSscrapbook, boolean isShape) {
        AppManage appManage;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // pendingSubmit mirrors singleSelect, which only the editor tile sets to true.
            imagePicker.pendingSubmit = singleSelect;
            // Single-select mode undoes any earlier selection. Ids are removed from the end so the
            // remaining indexes stay valid, each image's selectedCount drops by one, and the badge
            // of an on-screen cell is updated.
            if (singleSelect) {
                if (imagePicker.selectedImageIds != null) {
                    for (int i = imagePicker.selectedImageIds.size() - 1; i >= 0; i--) {
                        Long selectedImageId = imagePicker.selectedImageIds.remove(i);
                        // findItemPosition returns the album index in x and the image index in y.
                        // A null result skips the count update for that id.
                        Point position = imagePicker.findItemPosition(selectedImageId);
                        if (position != null) {
                            imagePicker.albums.get(position.x).images.get(position.y).selectedCount--;
                            int selectedCount = imagePicker.albums.get(position.x).images.get(position.y).selectedCount;
                            // Reference equality confirms the album is the one the adapter shows.
                            // Only that album has cells on screen.
                            if (imagePicker.albums.get(position.x).images == imagePicker.adapter.items) {
                                // Grid children are indexed from the first visible position. With
                                // first visible 12 and image 15, the cell is child 3; off-screen
                                // images have no child view and are skipped.
                                if (imagePicker.gridView.getFirstVisiblePosition() <= position.y && position.y <= imagePicker.gridView.getLastVisiblePosition() && imagePicker.gridView.getChildAt(position.y - imagePicker.gridView.getFirstVisiblePosition()) != null) {
                                    TextView textViewSelectedItemCount = imagePicker.gridView.getChildAt(position.y - imagePicker.gridView.getFirstVisiblePosition()).findViewById(R.id.textViewSelectedItemCount);
                                    textViewSelectedItemCount.setText("" + selectedCount);
                                    // A count at or below zero hides a badge that is still
                                    // visible.
                                    if (selectedCount <= 0 && textViewSelectedItemCount.getVisibility() == View.VISIBLE) {
                                        textViewSelectedItemCount.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                        }
                    }
                }

                // Each list and view may be null when the picker screen has not been built, so
                // every reset is guarded.
                if (imagePicker.selectedOrientations != null) {
                    imagePicker.selectedOrientations.clear();
                }
                if (imagePicker.inr_selected_image != null) {
                    imagePicker.inr_selected_image.removeAllViews();
                }

                if (imagePicker.btn_image_count != null) {
                    imagePicker.btn_image_count.setText("0");
                }
                if (imagePicker.txt_delete_all != null) {
                    imagePicker.txt_delete_all.setText("(0)");
                }
            }
            imagePicker.isScrapBook = iSscrapbook;
            // A carried-over selection larger than Constant.minSelection is cleared. If
            // minSelection were 1, two selected ids would trigger clearSelection and one would
            // not.
            int minimum_size = Constant.minSelection;
            // The setMaxCount call further down replaces this value, so the cap in force is 15 or
            // 30 depending on isScrapBook.
            imagePicker.setMaxCount(30);
            if (imagePicker.selectedImageIds != null && imagePicker.selectedImageIds.size() > minimum_size) {

                imagePicker.clearSelection();
            } else if (imagePicker.inr_selected_image != null) {
                if (imagePicker.inr_selected_image.getChildCount() > minimum_size) {
                    imagePicker.clearSelection();
                }
            }
            imagePicker.isShape = isShape;
            if (iSscrapbook == true) {
                // Scrapbook mode sets limitThirty, matching the 30 cap below. Other modes clear it
                // and are capped at 15.
                GalleryActivity.limitThirty = true;

            } else {
                GalleryActivity.limitThirty = false;

            }

            // Set on the GalleryActivity class rather than on the gallery field, because the
            // screen about to open is a new instance. multiSelect takes isShape and fullHeight
            // takes singleSelect.
            GalleryActivity.multiSelect = isShape;
            GalleryActivity.fullHeight = singleSelect;
            if (!imagePicker.isScrapBook) {
                imagePicker.setMaxCount(15);
            } else if (imagePicker.isScrapBook) {
                imagePicker.setMaxCount(30);
            }
            appManage = AppManage.getInstance(this);
            // MainStartCallback receives the target class and is handed to the interstitial step,
            // which passes control to it.
            appManage.showInterstitialAd(MainActivity.this, new MainStartCallback(this, GalleryActivity.class),
                    AppManage.O, "");

        } else {
            // Runtime permissions do not exist below API 23, so no grant check or selection reset
            // runs here.
            appManage = AppManage.getInstance(this);
            appManage.showInterstitialAd(MainActivity.this, new MainStartCallback(this, ImagePickerActivity.class),
                    AppManage.O, "");
        }
    }

    /**
     * With entries present, one random entry is shown now and then every 5 s until the activity is
     * destroyed. With none, the method retries itself after 1.5 s.
     */
    public void rotateAds() {
        // One-element array so the anonymous Runnable can reach the Handler it reposts itself on;
        // a captured local must be effectively final.
        final Handler[] handler = new Handler[1];
        if (Constant.adsList.size() > 0) {
            this.lnrAds.setVisibility(View.VISIBLE);
            Random random = new Random();
            // nextInt(size) returns 0 to size-1. With three entries the index is 0, 1 or 2, and
            // the same entry can appear on consecutive ticks.
            int number = random.nextInt(Constant.adsList.size());
            Glide.with(context).load(Constant.adsList.get(number).image).centerInside().into(this.img_ads);
            this.txt_appname.setText(Constant.adsList.get(number).name);
            this.currentApp = Constant.adsList.get(number);
            // new Handler() binds to the calling thread's Looper. rotateAds is first called from
            // onCreate on the main thread, so these posts run where the views may be changed.
            handler[0] = new Handler();
            handler[0].postDelayed(
                    new Runnable() {
                        public void run() {
                            // Stops the loop once the activity is destroyed; otherwise the
                            // Runnable reposts itself every 5 s.
                            if (isDestroyed()) {
                                return;
                            }
                            Random random = new Random();
                            // The size is read again on each tick, so entries added to the list
                            // later can be picked.
                            int number = random.nextInt(Constant.adsList.size());
                            Glide.with(context).load(Constant.adsList.get(number).image).centerInside().into(img_ads);
                            MainActivity.this.txt_appname.setText(Constant.adsList.get(number).name);
                            MainActivity.this.currentApp = Constant.adsList.get(number);
                            handler[0].postDelayed(this, 5000L);
                        }
                    },
                    5000L
            );
            return;
        }
        // Retry until the ads list has been loaded
        handler[0] = new Handler();
        handler[0].postDelayed(
                new Runnable() {
                    public void run() {
                        if (!isDestroyed()) {
                            MainActivity.this.rotateAds();
                        }
                    }
                },
                1500
        );
    }

    /**
     * Snaps the view to 90% scale and animates it back to full size over 100 ms. The overshoot
     * interpolator carries it briefly past 1.0 before it settles, and null views are ignored.
     */
    public static void animationPopUp(View view) {
        if (view == null) {
            return;
        }
        try {
            view.setScaleY(0.9f);
            view.setScaleX(0.9f);
            view.animate().scaleY(1).scaleX(1).setDuration(100).setInterpolator(overshootInterpolator).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
