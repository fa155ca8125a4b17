/*
 * Static helpers: two create or look up a notification channel under one fixed id, and the rest
 * set or clear colour-space and config fields on BitmapFactory.Options.
 */
package app.diskcache;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public abstract class NotificationAndBitmapUtils {
    public static NotificationChannel getChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id has been created.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createChannel(String name) {
        // name is the channel's user-visible name.
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void resetPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void resetOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void resetOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }
}
