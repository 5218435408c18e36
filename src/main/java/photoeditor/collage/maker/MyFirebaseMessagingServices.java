/*
 * Turns incoming Firebase data messages into custom-layout system notifications. onMessageReceived
 * reads the "type" key of the data map and runs one of four branches, each split by whether the
 * device runs API 26 (Android 8.0) or later, where a notification channel must exist before
 * posting. The banner and promotion branches fetch the "icon" image with the blocking
 * downloadBitmap helper and fill RemoteViews layouts, partly through CollageDrawingUtils. Each
 * branch then attaches a tap PendingIntent, alerts the user and posts under a random ID. The
 * lastMessage field is state shared across calls: once a message is shown, nothing more is shown
 * until a message arrives whose compared key matches the stored one, and that message only clears
 * the field.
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
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;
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

/**
 * The gate lives in an instance field, so it lasts only as long as this service object.
 */
public class MyFirebaseMessagingServices extends FirebaseMessagingService {
    /**
     * Null means the next data message with a non-empty map is displayed; any other value means
     * later messages only get checked against it.
     */
    public RemoteMessage lastMessage=null;
    /**
     * Fetches url and decodes the response body into a Bitmap. It returns null on any IOException,
     * including a malformed URL (MalformedURLException is an IOException), and
     * BitmapFactory.decodeStream also returns null for bytes it cannot decode. The calling thread
     * blocks until the download ends, and callers pass the result straight to setImageViewBitmap.
     */
    public static Bitmap downloadBitmap(String url) {
        try {
            // setDoInput(true) matches HttpURLConnection's default; connect opens the link before
            // the stream is requested.
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setDoInput(true);
            urlConnection.connect();
            // try-with-resources closes the stream first, then the finally block releases the
            // connection.
            try (InputStream inputStream = urlConnection.getInputStream()) {
                return BitmapFactory.decodeStream(inputStream);
            } finally {
                // Runs whether the decode returns normally or the stream throws.
                urlConnection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Logs the full data map at error level for every incoming message, before any filtering.
        Log.e("recvnotificaton",remoteMessage.getData()+"..");
        // Messages with an empty data map, such as notification-only payloads, fall through and
        // show nothing.
        if (remoteMessage.getData().size() > 0) {
            // A notification is built only while no message is stored; otherwise control goes to
            // the matching check in the else branch.
            if(lastMessage==null)
            {
                // The message is stored before the type is checked. A type that matches none of
                // the four branches, or a build that throws later, therefore still leaves the gate
                // closed.
                lastMessage=remoteMessage;
                // The four comparisons below use equalsIgnoreCase, so "text" or "TEXT" also
                // selects the Text branch.
                String type = remoteMessage.getData().get("type");
                NotificationManager notificationManager = null;
                Notification notification = null;
                // Banner App Promotion shows only the image when collapsed and the image plus
                // title when expanded; a tap opens the data's "url".
                if (type.equalsIgnoreCase("Banner App Promotion")){
                    // On API 26 and above this half creates the channel before posting. The else
                    // half skips the channel and sets the sound on the builder instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Blocks until the icon is fetched; a failed download passes null on to
                        // setImageViewBitmap.
                        Bitmap bitmap = downloadBitmap(remoteMessage.getData().get("icon"));
                        NotificationChannel notificationChannel = null;
                        // The app name serves as the channel ID, so every branch posts to the same
                        // channel.
                        String CHANNEL_ID = getString(R.string.app_name);
                        // remoteLargeView is passed to setContent below, so it is the collapsed
                        // view: image only, with its title view hidden.
                        RemoteViews remoteLargeView = new RemoteViews(getPackageName(), R.layout.notification_large);
                        remoteLargeView.setViewVisibility(R.id.tv_title, View.GONE);
                        remoteLargeView.setImageViewBitmap(R.id.iv_image, bitmap);

                        // remoteSmallView uses the same layout but becomes the expanded view
                        // through setCustomBigContentView, and here the title stays visible.
                        RemoteViews remoteSmallView = new RemoteViews(getPackageName(), R.layout.notification_large);
                        // setImageAndGetExtra receives this view, the image ID, the bitmap, the
                        // message and the key "title". Its return value is cast to String and
                        // becomes the title text.
                        remoteSmallView.setTextViewText(R.id.tv_title, (String) CollageDrawingUtils.setImageAndGetExtra(remoteSmallView, R.id.iv_image, bitmap, remoteMessage, "title"));

                        // A tap opens the "url" value with whatever app handles ACTION_VIEW for
                        // that URI.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(remoteMessage.getData().get("url")));

                        // Request code 0 is shared with the other branches. PendingIntents are
                        // matched by request code and intent action and data, so each distinct url
                        // gets its own, and FLAG_UPDATE_CURRENT refreshes an existing match.
                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);


                        // DecoratedCustomViewStyle wraps both custom views in the system header
                        // with the small icon. setAutoCancel removes the notification once it is
                        // tapped.
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                                .setSmallIcon(R.drawable.notification_icon)

                                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                                .setCustomBigContentView(remoteSmallView).setContent(remoteLargeView)

                                .setContentIntent(pendingIntent)
                                .setAutoCancel(true)
                                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                        notification = builder.build();

                        Uri notificationSound;

                        // The sound and a 700 ms vibration are started directly here. The catch
                        // keeps a null Ringtone, a missing vibrator or a denied permission from
                        // stopping the notify call below.
                        try {
                            notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notificationSound);
                            r.play();
                            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            v.vibrate(700);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        notificationManager =
                                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        // Creating a channel whose ID already exists does not add a second
                        // channel, so repeating this on every message leaves one channel under the
                        // app name.
                        notificationChannel = new NotificationChannel(CHANNEL_ID, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
                        notificationManager.createNotificationChannel(notificationChannel);

                        Random random = new Random();
                        // A random int, possibly negative, is used as the ID so that a new post
                        // does not replace an earlier one unless two IDs happen to collide.
                        int notificationId = random.nextInt();

                        // Posting comes after channel creation because on API 26 and above a
                        // notification for a channel that does not exist is not shown.
                        notificationManager.notify(notificationId, notification);
                    } else {
                        // Builds the same views as the newer half; NotificationCompat ignores the
                        // channel ID below API 26, so no channel is created.
                        Bitmap bitmap = downloadBitmap(remoteMessage.getData().get("icon"));

                        String CHANNEL_ID = getString(R.string.app_name);
                        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        RemoteViews remoteLargeView = new RemoteViews(getPackageName(), R.layout.notification_large);
                        remoteLargeView.setViewVisibility(R.id.tv_title, View.GONE);
                        remoteLargeView.setImageViewBitmap(R.id.iv_image, bitmap);
                        RemoteViews remoteSmallView = new RemoteViews(getPackageName(), R.layout.notification_large);
                        remoteSmallView.setTextViewText(R.id.tv_title, (String) CollageDrawingUtils.setImageAndGetExtra(remoteSmallView, R.id.iv_image, bitmap, remoteMessage, "title"));
                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        intent.setData(Uri.parse(remoteMessage.getData().get("url")));
                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                        // Unlike the API 26+ half, this builder sets the default sound and no
                        // accent color.
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                                .setSmallIcon(R.drawable.notification_icon)

                                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                                .setCustomBigContentView(remoteSmallView).setContent(remoteLargeView)

                                .setContentIntent(pendingIntent)
                                .setAutoCancel(true)
                                .setSound(soundUri);

                        notification = builder.build();
                        Uri notificationSound;
                        try {
                            notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notificationSound);
                            r.play();
                            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            v.vibrate(700);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                        Random random = new Random();
                        int notificationId = random.nextInt();

                        notificationManager.notify(notificationId, notification);
                    }

                }
                else if (type.equalsIgnoreCase("App Promotion")){
                    // App Promotion uses notification_small for both views, so the title, text and
                    // image appear collapsed as well as expanded.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        String CHANNEL_ID = getString(R.string.app_name);
                        Uri icon = Uri.parse(remoteMessage.getData().get("icon"));
                        Bitmap bitmap = downloadBitmap(remoteMessage.getData().get("icon"));
                        // The collapsed view gets the bitmap directly on imageView2, while the
                        // expanded view passes the bitmap through setImageAndGetExtra.
                        RemoteViews remoteLargeView = new RemoteViews(getPackageName(), R.layout.notification_small);
                        // Collapsed view: the "title" value goes through setTextAndGetExtra with
                        // the key "text". The returned String fills the subtitle view tv_sub2.
                        remoteLargeView.setTextViewText(R.id.tv_sub2, (String) CollageDrawingUtils.setTextAndGetExtra(remoteLargeView, R.id.tv_title2, remoteMessage.getData().get("title"), remoteMessage, "text"));
                        remoteLargeView.setImageViewBitmap(R.id.imageView2, bitmap);



                        RemoteViews remoteSmallView = new RemoteViews(getPackageName(), R.layout.notification_small);
                        // Nested call: the String returned for the image and "title" becomes the
                        // title argument of setTextAndGetExtra. That call's result then fills
                        // tv_sub2.
                        remoteSmallView.setTextViewText(R.id.tv_sub2, (String) CollageDrawingUtils.setTextAndGetExtra(remoteSmallView, R.id.tv_title2, (String) CollageDrawingUtils.setImageAndGetExtra(remoteSmallView, R.id.imageView2, bitmap, remoteMessage, "title"), remoteMessage, "text"));

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(remoteMessage.getData().get("url")));

                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);


                        // Same builder setup as the banner branch: custom collapsed and expanded
                        // views with the accent color.
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                                .setSmallIcon(R.drawable.notification_icon)

                                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                                .setCustomBigContentView(remoteSmallView).setContent(remoteLargeView)

                                .setContentIntent(pendingIntent)
                                .setAutoCancel(true )
                                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                        notification = builder.build();

                        Uri notificationSound;
                        try {
                            notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notificationSound);
                            r.play();
                            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            v.vibrate(700);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        notificationManager =
                                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
                        notificationManager.createNotificationChannel(notificationChannel);

                        Random random = new Random();
                        int notificationId = random.nextInt();

                        notificationManager.notify(notificationId, notification);
                    } else {
                        // Below API 26 this branch sets no channel, no color and no builder sound.
                        Bitmap bitmap = downloadBitmap(remoteMessage.getData().get("icon"));
                        String CHANNEL_ID = getString(R.string.app_name);

                        RemoteViews remoteLargeView = new RemoteViews(getPackageName(), R.layout.notification_small);
                        remoteLargeView.setTextViewText(R.id.tv_sub2, (String) CollageDrawingUtils.setTextAndGetExtra(remoteLargeView, R.id.tv_title2, remoteMessage.getData().get("title"), remoteMessage, "text"));
                        remoteLargeView.setImageViewBitmap(R.id.imageView2, bitmap);

                        // The expanded view here uses notification_logo instead of
                        // notification_small and is filled through the same view IDs as the API
                        // 26+ half.
                        RemoteViews remoteSmallView = new RemoteViews(getPackageName(), R.layout.notification_logo);
                        remoteSmallView.setTextViewText(R.id.tv_sub2, (String) CollageDrawingUtils.setTextAndGetExtra(remoteSmallView, R.id.tv_title2, (String) CollageDrawingUtils.setImageAndGetExtra(remoteSmallView, R.id.imageView2, bitmap, remoteMessage, "title"), remoteMessage, "text"));

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(remoteMessage.getData().get("url")));
                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                                .setSmallIcon(R.drawable.notification_icon)
                                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                                .setCustomBigContentView(remoteSmallView)
                                .setContent(remoteLargeView)
                                .setContentIntent(pendingIntent)
                                .setAutoCancel(true);

                        notification = builder.build();

                        Uri notificationSound;
                        try {
                            notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notificationSound);
                            r.play();
                            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            v.vibrate(700);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                        Random random = new Random();
                        int notificationId = random.nextInt();

                        notificationManager.notify(notificationId, notification);
                    }
                }
                else if (type.equalsIgnoreCase("Text")){
                    // Text messages carry no image, and the "text" value decides where a tap
                    // leads.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        PendingIntent pendingIntent;

                        // Any text containing "http" anywhere is parsed whole as the URI and
                        // opened with ACTION_VIEW; other text, for example "Hello", opens
                        // MainActivity.
                        if (remoteMessage.getData().get("text").contains("http")) {
                            Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
                            // Only this API 26+ half adds FLAG_ACTIVITY_NEW_TASK; the older half
                            // builds the same intent without it.
                            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            notificationIntent.setData(Uri.parse(remoteMessage.getData().get("text")));
                            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        } else {
                            Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
                            // With flags 0, an existing PendingIntent for MainActivity with
                            // request code 0 is reused as it is.
                            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, 0);
                        }
                        String CHANNEL_ID = getString(R.string.app_name);
                        // notification_text appears only in this half; the pre-26 half uses
                        // notification_small with the bundled logo.
                        RemoteViews remoteLargeView = new RemoteViews(getPackageName(), R.layout.notification_text);
                        // This layout has no image. Only the title and the text returned by
                        // setTextAndGetExtra fill it.
                        remoteLargeView.setTextViewText(R.id.tv_sub2, (String) CollageDrawingUtils.setTextAndGetExtra(remoteLargeView, R.id.tv_title2, remoteMessage.getData().get("title"), remoteMessage, "text"));

                        // Only setContent is given, so this notification has no custom expanded
                        // view.
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                                .setSmallIcon(R.drawable.notification_icon)
                                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                                .setContent(remoteLargeView)
                                .setContentIntent(pendingIntent)
                                .setAutoCancel(true)
                                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));

                        notification = builder.build();
                        Uri notificationSound;
                        try {
                            notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notificationSound);
                            r.play();
                            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            v.vibrate(700);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        // This branch uses IMPORTANCE_LOW, while the others use
                        // IMPORTANCE_DEFAULT, but all share one channel ID. Android does not raise
                        // an existing channel's importance when the channel is created again, so
                        // the importance in effect depends on which calls came first.
                        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Channel human readable title", NotificationManager.IMPORTANCE_LOW);
                        notificationManager.createNotificationChannel(notificationChannel);
                        Random random = new Random();
                        int notificationId = random.nextInt();
                        notificationManager.notify(notificationId, notification);

                    } else {
                        PendingIntent pendingIntent;

                        // The same "http" test decides between opening the text as a URI and
                        // launching MainActivity.
                        if (remoteMessage.getData().get("text").contains("http")) {
                            Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
                            notificationIntent.setData(Uri.parse(remoteMessage.getData().get("text")));
                            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        } else {
                            Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
                            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, 0);
                        }

                        String CHANNEL_ID = getString(R.string.app_name);
                        // Below API 26 the text notification uses notification_small and shows the
                        // bundled logo in place of a downloaded image.
                        RemoteViews remoteLargeView = new RemoteViews(getPackageName(), R.layout.notification_small);
                        remoteLargeView.setTextViewText(R.id.tv_sub2, (String) CollageDrawingUtils.setTextAndGetExtra(remoteLargeView, R.id.tv_title2, remoteMessage.getData().get("title"), remoteMessage, "text"));

                        remoteLargeView.setImageViewResource(R.id.imageView2, R.drawable.logo);

                        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                                .setSmallIcon(R.drawable.notification_icon)
                                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                                .setContent(remoteLargeView)
                                .setContentIntent(pendingIntent)
                                .setAutoCancel(true);

                        notification = builder.build();

                        Uri notificationSound;
                        try {
                            notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notificationSound);
                            r.play();
                            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            v.vibrate(700);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                        Random random = new Random();
                        int notificationId = random.nextInt();

                        notificationManager.notify(notificationId, notification);
                    }
                }
                else if (type.equalsIgnoreCase("Banner Notification")){

                    // Banner Notification builds the same views as Banner App Promotion, but a tap
                    // opens MainActivity and the alert is a vibration with no ringtone.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Bitmap bitmap = downloadBitmap(remoteMessage.getData().get("icon"));

                        NotificationChannel notificationChannel = null;
                        String CHANNEL_ID = getString(R.string.app_name);

                        RemoteViews remoteLargeView = new RemoteViews(getPackageName(), R.layout.notification_large);
                        remoteLargeView.setViewVisibility(R.id.tv_title, View.GONE);
                        remoteLargeView.setImageViewBitmap(R.id.iv_image, bitmap);

                        RemoteViews remoteSmallView = new RemoteViews(getPackageName(), R.layout.notification_large);
                        remoteSmallView.setTextViewText(R.id.tv_title, (String) CollageDrawingUtils.setImageAndGetExtra(remoteSmallView, R.id.iv_image, bitmap, remoteMessage, "title"));

                        // The data's "url" is not read here, so a tap always launches
                        // MainActivity.
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);

                        // On API 26 and above this branch uses the yellow color instead of
                        // colorAccent.
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                                .setSmallIcon(R.drawable.notification_icon)
                                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                                .setCustomBigContentView(remoteSmallView).setContent(remoteLargeView)
                                .setContentIntent(pendingIntent)
                                .setAutoCancel(true)
                                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.yellow));

                        notification = builder.build();

                        // Only vibration is attempted; the catch covers a missing vibrator service
                        // or a denied permission.
                        try {
                            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            v.vibrate(700);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        notificationChannel = new NotificationChannel(CHANNEL_ID, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
                        notificationManager.createNotificationChannel(notificationChannel);

                        Random random = new Random();
                        int notificationId = random.nextInt();
                        notificationManager.notify(notificationId, notification);

                    } else {
                        // Below API 26 this branch builds the same views and intent, with no
                        // channel and no color.
                        Bitmap bitmap = downloadBitmap(remoteMessage.getData().get("icon"));

                      String CHANNEL_ID = getString(R.string.app_name);


                       RemoteViews remoteLargeView = new RemoteViews(getPackageName(), R.layout.notification_large);
                        remoteLargeView.setViewVisibility(R.id.tv_title, View.GONE);
                        remoteLargeView.setImageViewBitmap(R.id.iv_image, bitmap);

                        RemoteViews remoteSmallView = new RemoteViews(getPackageName(), R.layout.notification_large);
                        remoteSmallView.setTextViewText(R.id.tv_title, (String) CollageDrawingUtils.setImageAndGetExtra(remoteSmallView, R.id.iv_image, bitmap, remoteMessage, "title"));


                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);


                        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                                .setSmallIcon(R.drawable.notification_icon)

                                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                                .setCustomBigContentView(remoteSmallView).setContent(remoteLargeView)

                                .setContentIntent(pendingIntent)
                                .setAutoCancel(true);

                        notification = builder.build();

                        try {

                            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            v.vibrate(700);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                        Random random = new Random();
                        int notificationId = random.nextInt();

                        notificationManager.notify(notificationId, notification);
                    }
                }
            }
            else {
                // A message matching the last shown one clears it again
                String lastType=lastMessage.getData().get("type");
                // The key compared depends on the stored message's type: "url" for banner
                // promotions, "text" for app promotions, text messages and banner notifications.
                // A match only reopens the gate. The matching message itself is never shown.
                if (lastType.equalsIgnoreCase("Banner App Promotion")){
                    // For a stored banner promotion the "url" values are compared. A new message
                    // without a url makes equalsIgnoreCase return false, so the gate stays closed.
                    if(lastMessage.getData().get("url").equalsIgnoreCase(remoteMessage.getData().get("url")))
                    {
                        // Clearing the field lets the next data message be displayed again.
                        lastMessage=null;
                    }
                }
                else if(lastType.equalsIgnoreCase("App Promotion")){
                    // The stored message's type alone picks the key, and the new message's type is
                    // never checked.
                    if(lastMessage.getData().get("text").equalsIgnoreCase(remoteMessage.getData().get("text")))
                    {
                        lastMessage=null;
                    }
                }
                else if(lastType.equalsIgnoreCase("Text")){
                    // Example: while a stored Text message has text "Sale", a later message of any
                    // type whose text is "sale" clears it, because the comparison ignores case.
                    if(lastMessage.getData().get("text").equalsIgnoreCase(remoteMessage.getData().get("text")))
                    {
                        lastMessage=null;
                    }
                }
                else if(lastType.equalsIgnoreCase("Banner Notification")){
                    // A banner shows no text and may carry none; a missing text matches a missing text.
                    if(String.valueOf(lastMessage.getData().get("text")).equalsIgnoreCase(String.valueOf(remoteMessage.getData().get("text"))))
                    {
                        // A successful match reopens the gate, as in the other cases.
                        lastMessage=null;
                    }
                }
            }
        }
    }
}
