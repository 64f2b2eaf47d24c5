/*
 * Robolectric tests that start the Firebase messaging service with a message intent and read the
 * notification it posts under id 762. They check the channel, title, text, auto-cancel flag and
 * launcher intent, and that a second message replaces the first. They also check that an empty
 * title or body falls back to the app name, that a data-only message posts nothing, and that
 * nothing is posted without the notification permission.
 */
package push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import com.brivotro.game.runningcircle.android.AndroidLauncher;
import com.brivotro.game.runningcircle.android.FirebaseMessagingServiceImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    static final String T = "gcm.notification.title", B = "gcm.notification.body", P = "android.permission.POST_NOTIFICATIONS";
    final Application app = RuntimeEnvironment.getApplication();
    final NotificationManager nm = app.getSystemService(NotificationManager.class);
    final ShadowNotificationManager shadow = shadowOf(nm);

    Notification send(String... kv) {
        Intent i = new Intent("com.google.firebase.MESSAGING_EVENT");
        // Alternating keys and values become extras; T and B are the title and body keys of a
        // notification message.
        for (int k = 0; k < kv.length; k += 2) i.putExtra(kv[k], kv[k + 1]);
        // Each send builds and starts a fresh service, so only posted notifications carry over
        // between messages.
        Robolectric.buildService(FirebaseMessagingServiceImpl.class, i).create().startCommand(0, 1);
        return shadow.getNotification(762);
    }

    static String text(Notification n, String key) {
        return n.extras.getCharSequence(key).toString();
    }

    @Test
    public void messagePostsNotificationThatOpensLauncher() {
        shadowOf(app).grantPermissions(P);
        Notification n = send(T, "Hi", B, "Go");
        assertEquals("running_circle_news", n.getChannelId());
        assertNotNull(nm.getNotificationChannel("running_circle_news"));
        assertEquals("Hi", text(n, Notification.EXTRA_TITLE));
        assertEquals("Go", text(n, Notification.EXTRA_TEXT));
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertTrue(shadowOf(n.contentIntent).isActivity());
        assertEquals(AndroidLauncher.class.getName(), open.getComponent().getClassName());
        n = send(T, "Again", B, "Two");
        // The second message reuses id 762, so it replaces the first instead of adding one.
        assertEquals(1, shadow.size());
        assertEquals("Again", text(n, Notification.EXTRA_TITLE));
    }

    @Test
    public void emptyPartsShowAppNameAndDataOnlyPostsNothing() {
        shadowOf(app).grantPermissions(P);
        // Without title and body keys the message is data only and posts nothing.
        assertNull(send("score", "5"));
        Notification n = send(T, "", B, "Go");
        assertEquals("Running Circle", text(n, Notification.EXTRA_TITLE));
        n = send(T, "Hi", B, "");
        assertEquals("Hi", text(n, Notification.EXTRA_TITLE));
        assertEquals("Running Circle", text(n, Notification.EXTRA_TEXT));
    }

    @Test
    public void withoutPermissionNothingIsPosted() {
        shadowOf(app).denyPermissions(P);
        assertNull(send(T, "Hi", B, "Go"));
        assertEquals(0, shadow.size());
    }
}
