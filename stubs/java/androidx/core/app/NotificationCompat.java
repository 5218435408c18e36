// Stand-in for androidx.core.app.NotificationCompat (AndroidX Core): builds a platform Notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.widget.RemoteViews;

public class NotificationCompat {
    /** A notification style. */
    public abstract static class Style {
        abstract Notification.Style platform();
    }

    /** Puts custom content views inside the system's notification decoration. */
    public static class DecoratedCustomViewStyle extends Style {
        public DecoratedCustomViewStyle() {
        }

        @Override
        Notification.Style platform() {
            return new Notification.DecoratedCustomViewStyle();
        }
    }

    /** Builds an android.app.Notification on the given channel. */
    public static class Builder {
        final Notification.Builder platform;

        public Builder(Context context, String channelId) {
            // The platform builder with a channel id exists only from API 26; the AndroidX builder
            // also runs on older versions.
            platform = new Notification.Builder(context, channelId);
        }

        public Builder setSmallIcon(int icon) {
            platform.setSmallIcon(icon);
            return this;
        }

        public Builder setStyle(Style style) {
            platform.setStyle(style == null ? null : style.platform());
            return this;
        }

        public Builder setCustomBigContentView(RemoteViews contentView) {
            platform.setCustomBigContentView(contentView);
            return this;
        }

        public Builder setContent(RemoteViews contentView) {
            platform.setCustomContentView(contentView);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            platform.setContentIntent(intent);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            platform.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setColor(int argb) {
            platform.setColor(argb);
            return this;
        }

        @SuppressWarnings("deprecation")
        public Builder setSound(Uri sound) {
            platform.setSound(sound);
            return this;
        }

        public Notification build() {
            return platform.build();
        }
    }
}
