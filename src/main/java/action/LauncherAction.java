package action;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.brivotro.game.runningcircle.android.AndroidLauncher;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import consent.ConsentHelper;

/**
 * A launcher action run on the UI thread: 0 interstitial ad, 1 sign-in, 2 rate the game,
 * 3 consent form, 4 mail to the contact address. The callers' try cannot reach it once it is
 * posted to the UI thread, so a start that no app on the device answers is ignored here.
 */
public final class LauncherAction implements Runnable {
    /** The ads SDK's sample interstitial unit. */
    public static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    public final AndroidLauncher launcher;
    public final int kind;

    public LauncherAction(AndroidLauncher launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only ActivityNotFoundException is caught, and any other exception still reaches the UI
        // thread. A kind outside 0–4 does nothing.
        try {
            switch (kind) {
                case 0:
                    // Reads the params of the last consent request, so requestConsent must have
                    // run first. The ad is shown as soon as it loads, and a failed load shows
                    // nothing.
                    InterstitialAd.load(launcher, AD_UNIT_ID, ConsentHelper.lastParams.build(),
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(InterstitialAd ad) {
                                    ad.show(launcher);
                                }
                            });
                    break;
                case 1:
                    // The result comes back to the launcher with request code 9001.
                    launcher.startActivityForResult(
                            launcher.gameHelper.signInClient.getSignInIntent(), 9001);
                    break;
                case 2:
                    // A market: URI for this app's own package.
                    launcher.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + launcher.getPackageName())));
                    break;
                case 3:
                    launcher.showConsentForm();
                    break;
                case 4:
                    launcher.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@mail.example")));
                    break;
            }
        } catch (ActivityNotFoundException ignored) {}
    }
}
