/*
 * Robolectric tests that drive AndroidLauncher and check ad initialisation, the consent dialog,
 * analytics screen views and the rate action. Each test builds a fresh activity that setup takes
 * from create through resume. Dialogs are answered by clicking a button and then idling the main
 * looper, so the queued work runs before the assertions. The tests read values these classes
 * expose, such as MobileAds.initializeCalls, ConsentHelper.lastParams and the recorded analytics
 * events.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;

import action.LauncherAction;
import adsconfig.ConsentParams;
import consent.ConsentHelper;

import com.brivotro.game.runningcircle.android.AndroidLauncher;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The only test device that build() puts on requests, until the _emulatorLiveAds extra is
     * added.
     */
    static final String EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

    static AndroidLauncher launch() {
        return Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    }

    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling runs the main-looper tasks queued by the click, so the answer is applied before
        // the test checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bundle admob(AdRequest request) {
        // Null when no AdMob extras were added, as after a personalised answer.
        return request.getNetworkExtrasBundle(AdMobAdapter.class);
    }

    @Test
    public void onCreateInitialisesAdsOnce() {
        // Resets the global configuration so that the test-device list comes only from this
        // launch. The initialise count is read before launching.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
        int calls = MobileAds.initializeCalls;
        AndroidLauncher launcher = launch();
        List<String> ids = MobileAds.getRequestConfiguration().getTestDeviceIds();
        assertTrue(ids.size() == 5 && ids.contains("6CA5473FF92E3B3DB25A118BE468E296"));
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        launcher.initializeAds();
        // Launching and then calling initializeAds again must raise the count by exactly one and
        // must not create a second dialog.
        assertEquals(calls + 1, MobileAds.initializeCalls);
        assertSame(consent, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void consentAnswersShapeTheRequest() {
        AndroidLauncher launcher = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing() && shadowOf(dialog).getMessage().toString().contains("https://consent.example/privacy"));
        // The params are taken before answering, and the test then builds every request in this
        // block from this first params object.
        ConsentParams params = ConsentHelper.lastParams;
        answer(AlertDialog.BUTTON_NEGATIVE);
        AdRequest request = params.build();
        assertEquals("1", admob(request).getString("npa"));
        assertEquals(List.of(EMULATOR), request.testDevices);
        // Adding the live-ads extra to the same builder makes build() drop the test devices, so
        // the list goes from holding EMULATOR to empty.
        Bundle live = new Bundle();
        live.putBoolean("_emulatorLiveAds", true);
        params.request.addNetworkExtras(live);
        assertTrue(params.build().testDevices.isEmpty());

        // Action 3 must show a new consent dialog that replaces the first one.
        new LauncherAction(launcher, 3).run();
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        answer(AlertDialog.BUTTON_POSITIVE);
        // The accepted answer adds no AdMob extras but keeps the emulator test device.
        request = ConsentHelper.lastParams.build();
        assertNull(admob(request));
        assertEquals(List.of(EMULATOR), request.testDevices);
    }

    @Test
    public void startAndStopLogScreenViews() {
        // The controller is kept so that stop() can be driven on the same activity.
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        // The list keeps growing as events are logged, so after stop its last entry is the newest
        // event.
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(controller.get()).events;
        assertScreenView("Game-Opened", events.get(events.size() - 1));
        controller.stop();
        assertScreenView("Game-Closed", events.get(events.size() - 1));
    }

    static void assertScreenView(String name, Pair<String, Bundle> event) {
        assertEquals(FirebaseAnalytics.Event.SCREEN_VIEW, event.first);
        assertEquals(name, event.second.getString(FirebaseAnalytics.Param.SCREEN_NAME));
    }

    @Test
    public void rateActionOpensTheStorePage() {
        AndroidLauncher launcher = launch();
        new LauncherAction(launcher, 2).run();
        Intent rate = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.brivotro.game.runningcircle.android", rate.getDataString());
        // On a device with no store app the action, run by the UI thread outside the caller's try, starts nothing.
        shadowOf(launcher.getApplication()).checkActivities(true);
        // Neither the repeated rate action nor action 4 may throw out of run(), and no activity
        // may be recorded.
        new LauncherAction(launcher, 2).run();
        new LauncherAction(launcher, 4).run();
        // The result is also null because getNextStartedActivity already removed the first rate
        // intent.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
