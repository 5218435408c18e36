/*
 * Tests the app's Firebase messaging service under Robolectric: data maps are wrapped in
 * RemoteMessage and passed straight to onMessageReceived, and the notifications recorded by the
 * shadow NotificationManager are then inspected. The receive helper builds the map and clears
 * earlier notifications. It runs a freshly set up service, requires exactly one posted
 * notification and collects it in posted, so the first test can check channel and auto-cancel on
 * every one at the end. inflate, text and assertIcon turn RemoteViews into real views to read
 * titles, texts and icon bitmaps, while tap reads the intent saved in the content PendingIntent.
 */
package photoeditor.collage.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** J4: a data message handed to the registered service, as Firebase would, posts one custom notification. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    /**
     * Base URL of the test backend, set once for the class before any test runs; each message's
     * icon is fetched from it.
     */
    private static String backend;

    @BeforeClass
    public static void startBackend() {
        backend = Host.backend();
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * JUnit makes a new instance for each test, so this list starts empty in each test and gathers
     * every notification that receive returned in it.
     */
    private final List<Notification> posted = new ArrayList<>();

    /** A fresh service (as Firebase starts one) receives one message; returns the single notification posted. */
    private Notification receive(String type, String title, String text, String url) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("icon", backend + "logos/stickers.png");
        data.put("title", title);
        data.put("text", text);
        // The url key is left out entirely when null, which lets the Text and Banner Notification
        // cases fall back to other targets.
        if (url != null) {
            data.put("url", url);
        }
        // Without this, notifications from earlier calls would still be listed and the size check
        // of one below would fail.
        manager.cancelAll();
        // setupService builds and creates a new service instance on every call, as a real delivery
        // would.
        Robolectric.setupService(MyFirebaseMessagingServices.class).onMessageReceived(new RemoteMessage(data));
        List<Notification> all = shadowOf(manager).getAllNotifications();
        assertEquals(1, all.size());
        posted.add(all.get(0));
        return all.get(0);
    }

    private View inflate(RemoteViews views, int layout) {
        // Checking the layout id first makes a wrong layout fail here rather than as a missing
        // view later.
        assertEquals(layout, views.getLayoutId());
        return views.apply(context, new FrameLayout(context));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertIcon(View root, int id) {
        // The cast fails if the ImageView holds no BitmapDrawable, so this also proves the
        // downloaded icon was set; the bitmap must be 48 pixels wide.
        Bitmap icon = ((BitmapDrawable) ((ImageView) root.findViewById(id)).getDrawable()).getBitmap();
        assertEquals(48, icon.getWidth());
    }

    private static Intent tap(Notification n) {
        // The shadow PendingIntent keeps the Intent it was built from, which is what a tap would
        // launch.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    private void assertOpensMain(Notification n) {
        assertEquals(MainActivity.class.getName(), tap(n).getComponent().getClassName());
    }

    private void assertOpensUrl(Notification n, String url) {
        assertEquals(Intent.ACTION_VIEW, tap(n).getAction());
        assertEquals(url, tap(n).getDataString());
    }

    @Test
    public void eachTypePostsItsLayoutOnTheAppChannel() {
        // Banner App Promotion: the collapsed view hides its title and the expanded one shows it,
        // both with the icon; the tap opens the url.
        Notification banner = receive("Banner App Promotion", "Sale", "unused", "https://example.org/app");
        View collapsed = inflate(banner.contentView, R.layout.notification_large);
        assertEquals(View.GONE, collapsed.findViewById(R.id.tv_title).getVisibility());
        assertIcon(collapsed, R.id.iv_image);
        View expanded = inflate(banner.bigContentView, R.layout.notification_large);
        assertEquals("Sale", text(expanded, R.id.tv_title));
        assertIcon(expanded, R.id.iv_image);
        assertOpensUrl(banner, "https://example.org/app");
        assertEquals(context.getColor(R.color.colorAccent), banner.color);
        String channel = context.getString(R.string.app_name);
        assertEquals(channel, banner.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, manager.getNotificationChannel(channel).getImportance());

        // The lowercase type app promotion uses the small layout for both collapsed and expanded
        // views.
        Notification promo = receive("app promotion", "New app", "Try it", "https://example.org/new");
        for (RemoteViews views : new RemoteViews[]{promo.contentView, promo.bigContentView}) {
            View root = inflate(views, R.layout.notification_small);
            assertEquals("New app", text(root, R.id.tv_title2));
            assertEquals("Try it", text(root, R.id.tv_sub2));
            assertIcon(root, R.id.imageView2);
        }
        assertOpensUrl(promo, "https://example.org/new");

        Notification plain = receive("Text", "Hello", "No link here", null);
        View root = inflate(plain.contentView, R.layout.notification_text);
        assertEquals("Hello", text(root, R.id.tv_title2));
        assertEquals("No link here", text(root, R.id.tv_sub2));
        assertNull(plain.bigContentView);
        assertOpensMain(plain);
        // With no url key, a text body that is itself a link becomes the VIEW target, while plain
        // text opens MainActivity.
        assertOpensUrl(receive("Text", "Read", "https://example.org/news", null), "https://example.org/news");

        Notification news = receive("Banner Notification", "Update", "unused", null);
        collapsed = inflate(news.contentView, R.layout.notification_large);
        assertEquals(View.GONE, collapsed.findViewById(R.id.tv_title).getVisibility());
        assertIcon(collapsed, R.id.iv_image);
        assertEquals("Update", text(inflate(news.bigContentView, R.layout.notification_large), R.id.tv_title));
        assertOpensMain(news);
        assertEquals(context.getColor(R.color.yellow), news.color);
        // The shadow vibrator records the duration of the last vibrate call.
        assertEquals(700, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals(R.drawable.notification_icon, news.getSmallIcon().getResId());
        // Five notifications were collected above, and each must be on the app-name channel and
        // cancel itself when tapped.
        for (Notification n : posted) {
            assertEquals(channel, n.getChannelId());
            assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        }
    }

    @Test
    public void aRepeatedBannerNotificationReopensTheGate() {
        // Unlike receive, one service instance gets every message and the manager is never
        // cleared, so whatever state the service keeps between messages applies.
        MyFirebaseMessagingServices service = Robolectric.setupService(MyFirebaseMessagingServices.class);
        Map<String, String> banner = new HashMap<>();
        banner.put("type", "Banner Notification");
        banner.put("icon", backend + "logos/stickers.png");
        banner.put("title", "Update");
        Map<String, String> text = new HashMap<>();
        text.put("type", "Text");
        text.put("title", "Hello");
        text.put("text", "No link here");
        // A banner with text and one without: each is shown, its repeat reopens the gate, and the next message shows.
        for (String bannerText : new String[]{"unused", null}) {
            // HashMap accepts a null value, so the second pass sends a banner whose text key is
            // present but null.
            banner.put("text", bannerText);
            service.onMessageReceived(new RemoteMessage(banner));
            service.onMessageReceived(new RemoteMessage(banner));
            service.onMessageReceived(new RemoteMessage(text));
            service.onMessageReceived(new RemoteMessage(text));
        }
        // Eight messages in all must leave exactly four notifications.
        assertEquals(4, shadowOf(manager).size());
    }

    @Test
    public void emptyDataPostsNothing() {
        // An empty map must post nothing and must not throw.
        Robolectric.setupService(MyFirebaseMessagingServices.class).onMessageReceived(new RemoteMessage(new HashMap<>()));
        assertEquals(0, shadowOf(manager).size());
    }
}
