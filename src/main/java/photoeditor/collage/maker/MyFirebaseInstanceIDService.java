/*
 * Turns incoming Firebase data messages into custom-layout notifications. onMessageReceived reads
 * the "type" data entry and hands the message to one of four show methods. Three of them fetch the
 * "icon" entry as an image through downloadBitmap, and each one fills RemoteViews, builds a tap
 * action, vibrates for 700 ms and posts the notification under a random id. On Android O and later
 * each method also creates the notification channel whose id is the app name string, the same id
 * passed to every builder. No state is kept between messages, so each call stands alone.
 */
package photoeditor.collage.maker;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.collage.util.CollageDrawingUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
    }

    // Picks the notification layout from the "type" entry of the message data.
    @Override
    public void onMessageReceived(RemoteMessage message) {
        // A message whose data map is empty, such as one carrying only a notification payload,
        // falls through and posts nothing here.
        if (message.getData().size() > 0) {
            try {
                // A message without a "type" entry leaves type null, so equalsIgnoreCase throws and
                // the catch below only logs it. A type matching none of the four strings posts
                // nothing. Matching ignores case, so "text" and "TEXT" both pick the text layout.
                String type = message.getData().get("type");
                if (type.equalsIgnoreCase("Banner App Promotion")) {
                    showBannerAppPromotionNotification(message);
                } else if (type.equalsIgnoreCase("Banner Notification")) {
                    showBannerNotification(message);
                } else if (type.equalsIgnoreCase("App Promotion")) {
                    showAppPromotionNotification(message);
                } else if (type.equalsIgnoreCase("Text")) {
                    showTextNotification(message);
                }
            } catch (Exception e) {
                // Any exception thrown inside the chosen show method also lands here, so the
                // failure is printed and that message is dropped without a notification.
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds an image banner that opens MainActivity when tapped. The collapsed view shows only
     * the downloaded image, because its title view is hidden. The expanded view shows the image
     * and a title. The title text is whatever CollageDrawingUtils.setImageAndGetExtra returns for
     * the "title" key, cast to String.
     */
    public final void showBannerNotification(RemoteMessage remoteMessage) {
        Notification notif;
        // The two branches build the same views. Only the O-and-later branch sets the yellow
        // accent colour and creates the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // downloadBitmap returns null when the fetch fails, and that null is passed straight
            // into both image views.
            Bitmap bitmap = downloadBitmap(remoteMessage.getData().get("icon"));
            String channelId = getString(R.string.app_name);
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_large);
            remoteViews.setViewVisibility(R.id.tv_title, View.GONE);
            remoteViews.setImageViewBitmap(R.id.iv_image, bitmap);
            RemoteViews remoteViews1 = new RemoteViews(getPackageName(), R.layout.notification_large);
            remoteViews1.setTextViewText(R.id.tv_title, (String) CollageDrawingUtils.setImageAndGetExtra(remoteViews1, R.id.iv_image, bitmap, remoteMessage, "title"));
            // Request code 0 and a fixed target intent mean every banner or text notification
            // resolves to the same PendingIntent for MainActivity.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(getApplicationContext(), MainActivity.class), 0);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.app_name))
                    .setSmallIcon(R.drawable.notification_icon)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setCustomBigContentView(remoteViews1)
                    .setContent(remoteViews)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(getApplicationContext(), R.color.yellow));
            // The notification is built before the channel is created, which is fine because the
            // channel only has to exist by the time notify is called.
            notif = builder.build();
            try {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(700);
            } catch (Exception e) {
                // A failure to vibrate is printed and does not stop the notification from being
                // posted.
                e.printStackTrace();
            }
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel must exist before notify on Android O and later, or the notification is
            // not shown. Creating it again with the same id on every message does not add a second
            // channel.
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT));
            // A random id keeps each notification from replacing earlier ones. Only two draws of
            // the same int would overwrite one another.
            notificationManager.notify(new Random().nextInt(), notif);
        } else {
            // Below Android O there are no channels, so this branch posts directly and leaves out
            // the colour.
            Bitmap bitmap = downloadBitmap(remoteMessage.getData().get("icon"));
            RemoteViews remoteViews2 = new RemoteViews(getPackageName(), R.layout.notification_large);
            remoteViews2.setViewVisibility(R.id.tv_title, View.GONE);
            remoteViews2.setImageViewBitmap(R.id.iv_image, bitmap);
            RemoteViews remoteViews3 = new RemoteViews(getPackageName(), R.layout.notification_large);
            remoteViews3.setTextViewText(R.id.tv_title, (String) CollageDrawingUtils.setImageAndGetExtra(remoteViews3, R.id.iv_image, bitmap, remoteMessage, "title"));
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(getApplicationContext(), MainActivity.class), 0);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.app_name))
                    .setSmallIcon(R.drawable.notification_icon)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setCustomBigContentView(remoteViews3)
                    .setContent(remoteViews2)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
            notif = builder.build();
            try {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(700);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(new Random().nextInt(), notif);
        }
    }

    /**
     * Uses the same image-banner views as showBannerNotification, but a tap opens the "url" data
     * entry with ACTION_VIEW instead of launching MainActivity.
     */
    public final void showBannerAppPromotionNotification(RemoteMessage remoteMessage) {
        Notification notif;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Bitmap bitmap = downloadBitmap(remoteMessage.getData().get("icon"));
            String channelId = getString(R.string.app_name);
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_large);
            remoteViews.setViewVisibility(R.id.tv_title, View.GONE);
            remoteViews.setImageViewBitmap(R.id.iv_image, bitmap);
            RemoteViews remoteViews2 = new RemoteViews(getPackageName(), R.layout.notification_large);
            remoteViews2.setTextViewText(R.id.tv_title, (String) CollageDrawingUtils.setImageAndGetExtra(remoteViews2, R.id.iv_image, bitmap, remoteMessage, "title"));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(remoteMessage.getData().get("url")));
            // Each PendingIntent gets a random request code, so it is not matched to one made for
            // an earlier message. FLAG_UPDATE_CURRENT only matters if a random code happens to
            // repeat.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.app_name)).setSmallIcon(R.drawable.notification_icon).setStyle(new NotificationCompat.DecoratedCustomViewStyle()).setCustomBigContentView(remoteViews2).setContent(remoteViews).setContentIntent(pendingIntent).setAutoCancel(true).setColor(ContextCompat.getColor(getApplicationContext(), R.color.yellow));
            notif = builder.build();
            try {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(700);
            } catch (Exception e) {
                e.printStackTrace();
            }
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT));
            // The id is drawn separately from the request code above, so the notification id and
            // the PendingIntent request code are unrelated numbers.
            notificationManager.notify(new Random().nextInt(), notif);
        } else {
            Bitmap bitmap = downloadBitmap(remoteMessage.getData().get("icon"));
            RemoteViews remoteViews3 = new RemoteViews(getPackageName(), R.layout.notification_large);
            remoteViews3.setViewVisibility(R.id.tv_title, View.GONE);
            remoteViews3.setImageViewBitmap(R.id.iv_image, bitmap);
            RemoteViews remoteViews4 = new RemoteViews(getPackageName(), R.layout.notification_large);
            remoteViews4.setTextViewText(R.id.tv_title, (String) CollageDrawingUtils.setImageAndGetExtra(remoteViews4, R.id.iv_image, bitmap, remoteMessage, "title"));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The URL is read again from the message data, in the same way as in the O-and-later
            // branch.
            intent.setData(Uri.parse(remoteMessage.getData().get("url")));
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.app_name)).setSmallIcon(R.drawable.notification_icon).setStyle(new NotificationCompat.DecoratedCustomViewStyle()).setCustomBigContentView(remoteViews4).setContent(remoteViews3).setContentIntent(pendingIntent).setAutoCancel(true);
            notif = builder.build();
            try {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(700);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(new Random().nextInt(), notif);
        }
    }

    /**
     * Builds a text-only notification from the small layout, with only a collapsed content view
     * and no expanded view. The "title" entry goes into tv_title2 through
     * CollageDrawingUtils.setTextAndGetExtra. The String that call returns for the "text" key
     * becomes tv_sub2.
     */
    public final void showTextNotification(RemoteMessage remoteMessage) {
        Notification notif;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(getApplicationContext(), MainActivity.class), 0);
            String channelId = getString(R.string.app_name);
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_small);
            remoteViews.setTextViewText(R.id.tv_sub2, (String) CollageDrawingUtils.setTextAndGetExtra(remoteViews, R.id.tv_title2, remoteMessage.getData().get("title"), remoteMessage, "text"));
            // The small layout's image view is hidden, because no image is downloaded for this
            // type.
            remoteViews.setViewVisibility(R.id.imageView2, View.GONE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.app_name)).setSmallIcon(R.drawable.notification_icon).setStyle(new NotificationCompat.DecoratedCustomViewStyle()).setContent(remoteViews).setContentIntent(pendingIntent).setAutoCancel(true).setColor(ContextCompat.getColor(getApplicationContext(), R.color.yellow));
            notif = builder.build();
            try {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(700);
            } catch (Exception e) {
                e.printStackTrace();
            }
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // LOW importance is asked for here, but the channel id is the same one the other three
            // methods create with DEFAULT. Text notifications therefore share that one channel
            // rather than getting a quieter channel of their own.
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_LOW));
            notificationManager.notify(new Random().nextInt(), notif);
        } else {
            // This mirrors the O-and-later branch but skips the colour and the channel.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(getApplicationContext(), MainActivity.class), 0);
            RemoteViews remoteViews2 = new RemoteViews(getPackageName(), R.layout.notification_small);
            remoteViews2.setTextViewText(R.id.tv_sub2, (String) CollageDrawingUtils.setTextAndGetExtra(remoteViews2, R.id.tv_title2, remoteMessage.getData().get("title"), remoteMessage, "text"));
            remoteViews2.setViewVisibility(R.id.imageView2, View.GONE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.app_name)).setSmallIcon(R.drawable.notification_icon).setStyle(new NotificationCompat.DecoratedCustomViewStyle()).setContent(remoteViews2).setContentIntent(pendingIntent).setAutoCancel(true);
            notif = builder.build();
            try {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(700);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(new Random().nextInt(), notif);
        }
    }

    // Downloads the image at the given URL; returns null when the download fails.
    public static Bitmap downloadBitmap(String url) {
        try {
            // A malformed or unsupported URL throws MalformedURLException, which is an
            // IOException, so it also ends in the null return below.
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            // getInputStream throws an IOException when the server answers with an HTTP error
            // status, so error responses also give null. try-with-resources closes the stream
            // before the finally block disconnects.
            try (InputStream inputStream = httpURLConnection.getInputStream()) {
                // decodeStream returns null when the bytes are not a decodable image, so callers
                // can get null even after a successful download.
                return BitmapFactory.decodeStream(inputStream);
            } finally {
                // The connection is released whether decoding returns normally or throws.
                httpURLConnection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Only IOException is caught here, so any other exception propagates to the calling
            // show method and on to onMessageReceived.
            return null;
        }
    }

    /**
     * Builds an app-promotion card that opens the "url" entry when tapped. The collapsed view
     * fills the small layout with the downloaded image, the "title" entry and the String returned
     * for "text". Below Android O, the expanded view uses notification_logo instead of the small
     * layout.
     */
    public final void showAppPromotionNotification(RemoteMessage remoteMessage) {
        Notification notif;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Bitmap bitmap = downloadBitmap(remoteMessage.getData().get("icon"));
            String channelId = getString(R.string.app_name);
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_small);
            remoteViews.setTextViewText(R.id.tv_sub2, (String) CollageDrawingUtils.setTextAndGetExtra(remoteViews, R.id.tv_title2, remoteMessage.getData().get("title"), remoteMessage, "text"));
            remoteViews.setImageViewBitmap(R.id.imageView2, bitmap);
            RemoteViews remoteViews2 = new RemoteViews(getPackageName(), R.layout.notification_small);
            // The inner call runs first: setImageAndGetExtra sets the image and returns the
            // "title" extra. That String is then passed as the title to setTextAndGetExtra, whose
            // "text" result fills tv_sub2.
            remoteViews2.setTextViewText(R.id.tv_sub2, (String) CollageDrawingUtils.setTextAndGetExtra(remoteViews2, R.id.tv_title2, (String) CollageDrawingUtils.setImageAndGetExtra(remoteViews2, R.id.imageView2, bitmap, remoteMessage, "title"), remoteMessage, "text"));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(remoteMessage.getData().get("url")));
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Here setContent comes before setCustomBigContentView, the opposite of the banner
            // methods. The order makes no difference, because each builder setter stores its own
            // view.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.app_name)).setSmallIcon(R.drawable.notification_icon).setStyle(new NotificationCompat.DecoratedCustomViewStyle()).setContent(remoteViews).setCustomBigContentView(remoteViews2).setContentIntent(pendingIntent).setAutoCancel(true).setColor(ContextCompat.getColor(getApplicationContext(), R.color.yellow));
            notif = builder.build();
            try {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(700);
            } catch (Exception e) {
                e.printStackTrace();
            }
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT));
            notificationManager.notify(new Random().nextInt(), notif);
            // This return ends the O-and-later path, so the code below runs only on older releases
            // without creating a channel.
            return;
        }
        Bitmap bitmap = downloadBitmap(remoteMessage.getData().get("icon"));
        RemoteViews remoteViews3 = new RemoteViews(getPackageName(), R.layout.notification_small);
        remoteViews3.setTextViewText(R.id.tv_sub2, (String) CollageDrawingUtils.setTextAndGetExtra(remoteViews3, R.id.tv_title2, remoteMessage.getData().get("title"), remoteMessage, "text"));
        remoteViews3.setImageViewBitmap(R.id.imageView2, bitmap);
        RemoteViews remoteViews4 = new RemoteViews(getPackageName(), R.layout.notification_logo);
        // The pre-O expanded view uses notification_logo but the same view ids, so the nested
        // image-then-text fill works the same way as in the O branch.
        remoteViews4.setTextViewText(R.id.tv_sub2, (String) CollageDrawingUtils.setTextAndGetExtra(remoteViews4, R.id.tv_title2, (String) CollageDrawingUtils.setImageAndGetExtra(remoteViews4, R.id.imageView2, bitmap, remoteMessage, "title"), remoteMessage, "text"));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(remoteMessage.getData().get("url")));
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // No colour is set on this pre-O path, matching the other methods' older-release branches.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.app_name)).setSmallIcon(R.drawable.notification_icon).setStyle(new NotificationCompat.DecoratedCustomViewStyle()).setContent(remoteViews3).setCustomBigContentView(remoteViews4).setContentIntent(pendingIntent).setAutoCancel(true);
        notif = builder.build();
        try {
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(700);
        } catch (Exception e) {
            // As elsewhere, a failure to vibrate is printed and the notification is still posted
            // below.
            e.printStackTrace();
        }
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(new Random().nextInt(), notif);
    }
}
