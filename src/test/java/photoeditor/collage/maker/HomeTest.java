/*
 * Robolectric tests of the home screen, MainActivity, and of ExitActivity1. Before each test,
 * setUp prepares the backend, grants storage permissions, launches the home screen and drops the
 * permission request from the started-activity queue. click() presses a view and returns the next
 * intent the app tried to start, or null if none. Several results live in static fields that each
 * test sets or reads directly: GalleryActivity's mode flags, Constant's select count and app
 * lists, MainActivity.adsLoaded and AppManage.privacyPolicy. The promotion and exit tests destroy
 * screens and then advance the main looper's clock to show that delayed updates stop.
 */
package photoeditor.collage.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.pesonal.adsdk.AppManage;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import photoeditor.collage.maker.Utils.Constant;
import photoeditor.collage.maker.activity.ExitActivity1;
import photoeditor.collage.maker.activity.GalleryActivity;
import photoeditor.collage.maker.model.AppsModel;

/** J6-J8 starts, J10-J12 and J14: the home screen's buttons and its exit panel. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity home;

    @Before
    public void setUp() {
        Host.backend();
        // Both storage permissions are granted because the home buttons start nothing without
        // them, as the denial test shows.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        home = Host.launch(MainActivity.class, new Intent());
        // The permission request made on start is not a screen of the app.
        shadowOf(app).clearNextStartedActivities();
    }

    /**
     * getNextStartedActivity returns and removes the oldest recorded intent. It is null when the
     * click started nothing.
     */
    private Intent click(int id) {
        home.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pickerButtonsOpenTheGalleryInTheirModes() {
        // Each picker button sets GalleryActivity's static flags and Constant.maxSelectCount
        // before starting the gallery. The values are read right after each click.
        Intent collage = click(R.id.lnr_collage);
        assertEquals(GalleryActivity.class.getName(), collage.getComponent().getClassName());
        assertFalse(GalleryActivity.limitThirty);
        assertFalse(GalleryActivity.fullHeight);
        assertEquals(15, Constant.maxSelectCount);

        assertEquals(GalleryActivity.class.getName(), click(R.id.lnr_editor).getComponent().getClassName());
        assertTrue(GalleryActivity.fullHeight);

        // Scrapbook mode turns limitThirty on, turns fullHeight back off and raises the limit from
        // 15 to 30.
        assertEquals(GalleryActivity.class.getName(), click(R.id.lnr_scrapbook).getComponent().getClassName());
        assertTrue(GalleryActivity.limitThirty);
        assertFalse(GalleryActivity.fullHeight);
        assertEquals(30, Constant.maxSelectCount);
    }

    @Test
    public void withoutStoragePermissionTheButtonsDoNothing() {
        // Denying only the write permission is enough to make the collage button start nothing.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNull(click(R.id.lnr_collage));
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() {
        assertEquals("market://details?id=" + app.getPackageName(), click(R.id.lnr_rate).getData().toString());

        // No store app: a toast and the web page.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        // So the second rate click falls back to the web page and shows the toast.
        assertEquals(web.getData(), click(R.id.lnr_rate).getData());
        assertEquals("Unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheAppLink() {
        Intent chooser = click(R.id.lnr_share);
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
    }

    @Test
    public void privacyOpensThePolicyOnlyWhenTheConfigGaveOne() {
        // The field is static, so it is set before each click. An empty policy starts nothing, and
        // a URL opens that exact address.
        AppManage.privacyPolicy = "";
        assertNull(click(R.id.ln_Privacy));
        AppManage.privacyPolicy = "http://localhost/privacy.html";
        assertEquals(AppManage.privacyPolicy, click(R.id.ln_Privacy).getData().toString());
    }

    @Test
    public void backShowsTheExitPanelAndBackAgainHidesIt() {
        home.onBackPressed();
        assertEquals(View.VISIBLE, home.ll_exit.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.cv_ad).getVisibility());
        // The first Back shows the panel with its ad card, and the second Back hides it again.
        home.onBackPressed();
        assertEquals(View.GONE, home.ll_exit.getVisibility());
        // Without an ad, the panel's cancel card hides it too.
        home.onBackPressed();
        // The third Back reopens the panel so that the cancel card can be tested.
        home.findViewById(R.id.cv_ad_call_to_action2).performClick();
        assertEquals(View.GONE, home.ll_exit.getVisibility());
    }

    @Test
    public void promotionRotationStopsWithTheHomeScreen() {
        // adsLoaded is set and the list emptied, so the first screen starts with nothing to show.
        MainActivity.adsLoaded = true;
        Constant.adsList.clear();
        // One home screen waits for the list, another rotates it; both are destroyed (a rotation).
        ActivityController<MainActivity> waiting = Robolectric.buildActivity(MainActivity.class).setup();
        waiting.pause().stop().destroy();
        AppsModel promo = new AppsModel();
        promo.name = "Photo Filters";
        // The promo's logo URL is built on the test backend that Host.backend() returns.
        promo.image = Host.backend() + "logos/filters.png";
        Constant.adsList.add(promo);
        ActivityController<MainActivity> rotating = Robolectric.buildActivity(MainActivity.class).setup();
        // The name is cleared before destroy, so any text written afterwards would show.
        rotating.get().txt_appname.setText("");
        rotating.pause().stop().destroy();
        // Six seconds of delayed main-thread callbacks run here. If either screen still rotated,
        // it would write a promo name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("", waiting.get().txt_appname.getText().toString());
        assertEquals("", rotating.get().txt_appname.getText().toString());
    }

    @Test
    public void exitScreenStopsTurningItsPagesOnceClosed() {
        // With the app list held, and with it fetched from the server.
        Constant.appsList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Constant.appsList.add(new AppsModel("App " + i, "market://details?id=app" + i, Host.backend() + "logos/frames.png", "", 4.5));
        }
        closeWithoutTurning(Robolectric.buildActivity(ExitActivity1.class).setup());
        Constant.appsList = new ArrayList<>();
        closeWithoutTurning(Robolectric.buildActivity(ExitActivity1.class).setup());
    }

    private static void closeWithoutTurning(ActivityController<ExitActivity1> exit) {
        ExitActivity1 screen = exit.get();
        // The pager's pages load asynchronously, so the wait ends only once they exist.
        Host.waitFor("the pages", () -> screen.mViewpagerMain.getChildCount() > 0);
        screen.findViewById(R.id.btn_cancel).performClick();
        exit.pause().stop().destroy();
        // Three seconds of delayed callbacks run after destroy. currentPage staying 0 shows the
        // page turning stopped with the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, screen.currentPage);
    }
}
