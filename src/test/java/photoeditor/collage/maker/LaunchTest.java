/*
 * Drives app start in Robolectric: the process start in MyApplication, the splash's routing, the
 * home screen's promotion tile, app-open ad requests on each return to the foreground, and the
 * custom interstitial dialog. The splash has three outcomes: handing over to MainActivity with the
 * server's version and app list, an update dialog when the server's configuration reports a higher
 * latest version, and a retry dialog when offline with need_internet set. Tests share static state
 * (the GetServices base URL, Constant.adsList and MainActivity.adsLoaded), so setUp resets it
 * before each test.
 */
package photoeditor.collage.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.onesignal.OneSignal;
import com.pesonal.adsdk.CustomAdModel;
import com.pesonal.adsdk.CustomIntAds;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import photoeditor.collage.maker.Utils.Constant;
import photoeditor.collage.maker.Utils.GetServices;
import photoeditor.collage.maker.activity.SplashActivity;
import stubs.backend.BackendServer;

/** J1, J2: process start and the splash's routing to home, the update dialog or the retry dialog. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Cast to MyApplication in the tests, so calling onCreate again reruns the app's process-start
     * work on demand.
     */
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts the backend before any test. Host.backend keeps its URL in a system property, so
     * later calls reuse the same server instead of starting another.
     */
    @BeforeClass
    public static void server() {
        Host.backend();
    }

    @Before
    public void setUp() {
        // Calling it again restores the shared base URL, which newerVersionShowsTheUpdateDialog
        // and offlineWithNeedInternetShowsTheRetryDialog repoint at another server.
        Host.backend();
        // Both are static and survive between tests; without the reset, the promotion-list wait
        // below could pass on a previous test's fetch.
        MainActivity.adsLoaded = false;
        Constant.adsList.clear();
    }

    @Test
    public void launchReachesHomeWithTheServersData() {
        // The app list is fetched when the process starts (MyApplication).
        ((MyApplication) app).onCreate();
        // Host.launch runs create, start and resume, so the splash has already begun its requests
        // when this returns.
        SplashActivity splash = Host.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // Polls the main looper until the splash starts some activity, because the handover
        // happens asynchronously.
        Intent home = Host.nextStarted("the splash to hand over");
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The version reply is stored after the handover, so it is awaited separately; "1" is the
        // latest_version_code in the backend's ad_config.json.
        Host.waitFor("the version reply", () -> splash.preferences.sharedPreferences.getString("version_code", null) != null);
        assertEquals("1", splash.preferences.sharedPreferences.getString("version_code", null));
        // The app list comes from the onCreate call above, not from the splash, and arrives on a
        // background thread.
        Host.waitFor("the app list", () -> Constant.appsList != null && !Constant.appsList.isEmpty());
        assertEquals("Photo Frames", Constant.appsList.get(0).name);

        // Home fetches the promotion list once the splash has handed over, and skips its own entry.
        MainActivity main = Host.launch(MainActivity.class, home);
        // The list must hold exactly two entries and the home screen must have set its flag;
        // either alone could be true before the tile is filled.
        Host.waitFor("the promotion list", () -> Constant.adsList.size() == 2 && MainActivity.adsLoaded);
        Host.waitFor("the promotion tile", () -> main.txt_appname.getText().length() > 0);
        assertEquals(View.VISIBLE, main.lnrAds.getVisibility());
        main.lnrAds.performClick();
        // Tapping the tile starts an activity whose data is the link of the app the tile shows.
        assertEquals(main.currentApp.link, Host.nextStarted("the promoted app").getData().toString());
    }

    @Test
    public void pushIdSavedByTheSplashIsUsedAtStart() {
        // The push id is written before onCreate runs, because onCreate reads it from the saved
        // preferences; commit makes the write synchronous.
        MyApplication.prefs.edit().putString("app_one_signal_id", "push-app").commit();
        ((MyApplication) app).onCreate();
        assertTrue(OneSignal.initDone);
    }

    @Test
    public void eachReturnToTheForegroundAsksForAnAppOpenAd() {
        // MyApplication registered its AppOpenManager; the ad stand-in never fills, and the manager logs each no-fill.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // setup runs create, start and resume, and the resume asks for one ad, so the log holds
        // exactly one failure.
        assertEquals(1, ShadowLog.getLogsForTag("onAdFailedToLoad").size());
        home.pause().stop();
        // Advances the main looper's clock a second so posted lifecycle work runs before the
        // activity returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.start().resume();
        assertEquals(2, ShadowLog.getLogsForTag("onAdFailedToLoad").size());
    }

    @Test
    public void backOnTheCustomAdClosesItOnce() {
        CustomAdModel ad = new CustomAdModel();
        // Both image URLs point at the local backend, so the dialog's image loads resolve against
        // it.
        ad.iconUrl = ad.imageUrl = Host.backend() + "logos/frames.png";
        ad.title = "Photo Frames";
        ad.link = "new.app";
        CustomIntAds dialog = new CustomIntAds(Robolectric.buildActivity(MainActivity.class).setup().get(), ad);
        int[] closed = new int[1];
        // Counts close callbacks, so a second call would make the count 2.
        dialog.closeListener = () -> closed[0]++;
        dialog.show();
        // A back press is a key-down followed by a key-up; the count of 1 shows the pair closes
        // the dialog once, not once per event.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, closed[0]);
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        // The server's data is copied into a temporary folder so the edit below leaves the shared
        // data unchanged for other tests.
        Path data = Files.createTempDirectory("server");
        try (Stream<Path> files = Files.walk(Paths.get("stubs/server/data"))) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(Paths.get("stubs/server/data").relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        Path config = data.resolve("ad_config.json");
        // Plain text replacement, so it only takes effect if the file has exactly this spacing;
        // otherwise the version stays 1 and the dialog wait times out. With 99 the server reports
        // a version above the app's, which triggers the update dialog.
        Files.write(config, new String(Files.readAllBytes(config), "UTF-8").replace("\"latest_version_code\": 1", "\"latest_version_code\": 99")
                .replace("\"update_link\": \"\"", "\"update_link\": \"market://details?id=new.app\"").getBytes("UTF-8"));
        // A second server serves the edited copy; setUp points the base URL back at the shared one
        // for the next test.
        GetServices.setBaseUrl(BackendServer.start(new File(data.toString())));

        SplashActivity splash = Host.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // Requiring the update view tells the update dialog apart from any other dialog that may
        // be the latest.
        Host.waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.update) != null);
        TextView update = ShadowDialog.getLatestDialog().findViewById(R.id.update);
        assertEquals("Update Now", update.getText().toString());
        // The splash stays open while the dialog shows, so the user can only go on through it.
        assertFalse(splash.isFinishing());
        update.performClick();
        assertEquals("market://details?id=new.app", Host.nextStarted("the store").getData().toString());
    }

    @Test
    public void offlineWithNeedInternetShowsTheRetryDialog() {
        // need_internet lives in the "ad_pref" preferences, which the splash reads on start.
        app.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit().putBoolean("need_internet", true).commit();
        // A null active network makes the connectivity check report no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Points requests at an address nothing serves, so any request that is still sent fails.
        GetServices.setBaseUrl("http://localhost:1/");
        SplashActivity splash = Host.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        Host.waitFor("the retry dialog", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // isShowing is checked too, because the latest dialog may be one already dismissed.
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.retry_buttton) != null;
        });
        assertFalse(splash.isFinishing());
        // No started activity shows the splash did not route anywhere.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
