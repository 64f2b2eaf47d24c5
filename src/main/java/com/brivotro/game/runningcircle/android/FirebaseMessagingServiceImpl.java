/*
 * Turns Firebase Cloud Messaging messages that carry a notification part into a system
 * notification that opens AndroidLauncher; messages without a notification part produce nothing.
 * An empty title or body falls back to the app name. On API 26+ the notification channel is
 * created first, and the notification is posted only when the POST_NOTIFICATIONS permission is
 * granted.
 */
package com.brivotro.game.runningcircle.android;

import compat.ChannelBuilder;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseMessagingServiceImpl extends FirebaseMessagingService
{
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage)
    {
        // getNotification() is null for messages without a notification payload, and those
        // messages are ignored.
        if (remoteMessage.getNotification() != null)
        {
            String title = remoteMessage.getNotification().getTitle();
            String message = remoteMessage.getNotification().getBody();

            // TextUtils.isEmpty covers both null and "", so a message with no title and no body
            // shows the app name on both lines.
            if (TextUtils.isEmpty(title))
            {
                title = getString(R.string.app_name);
            }

            if (TextUtils.isEmpty(message))
            {
                message = getString(R.string.app_name);
            }
            Intent intent = new Intent(this, AndroidLauncher.class);
            // CLEAR_TOP with SINGLE_TOP reuses a running AndroidLauncher and removes activities
            // above it, instead of starting a second game instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent;

            // API 23 and newer also marks the intent immutable. Older versions use FLAG_ONE_SHOT
            // only.
            if (Build.VERSION.SDK_INT >= 23)
            {
                // FLAG_ONE_SHOT lets the pending intent fire only once, so tapping the
                // notification launches the activity a single time.
                pendingIntent = PendingIntent.getActivity(this, 301, intent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            }
            else
            {
                pendingIntent = PendingIntent.getActivity(this, 301, intent,
                        PendingIntent.FLAG_ONE_SHOT);
            }

            // The same channel ID is used for the builder and for the created channel, so on API
            // 26+ the notification is attached to an existing channel.
            String channelId  = getString(R.string.notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId);
            notificationBuilder.setSmallIcon(R.mipmap.ic_small_launcher);
            notificationBuilder = notificationBuilder.setContentTitle(title);
            notificationBuilder = notificationBuilder.setContentText(message);
            notificationBuilder = notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(defaultSoundUri);
            notificationBuilder.setContentIntent(pendingIntent);

            // NotificationChannel exists only from API 26; older versions ignore the builder's
            // channel ID.
            if (Build.VERSION.SDK_INT >= 26)
            {
                NotificationChannel notificationChannel =
                        ChannelBuilder.createChannel(channelId, getString(R.string.app_name));

                NotificationManagerCompat.from(this).createNotificationChannel(notificationChannel);
            }

            // Without the granted permission the built notification is dropped without any error.
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS")
                    == PackageManager.PERMISSION_GRANTED)
            {
                NotificationManagerCompat notificationManagerCompat =
                        NotificationManagerCompat.from(this);
                // A fixed notification ID makes each new message replace the previous one if it is
                // still shown.
                notificationManagerCompat.notify(762, notificationBuilder.build());
            }
        }

    }

    @Override
    public final void onNewToken(String token)
    {

            new StringBuilder("Refreshed FCM token: ").append(token);

    }
}
