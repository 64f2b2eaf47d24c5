/*
 * Builds a notification channel with the given id and name at default importance.
 * NotificationChannel needs API level 26.
 */
package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class ChannelBuilder {
    public static NotificationChannel createChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
