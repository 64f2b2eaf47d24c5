/*
 * Applies the user's consent answer to the pending ad request parameters. Only a refusal of
 * personalisation changes the request.
 */
package launcher;

import android.os.Bundle;

import adsconfig.ConsentParams;

import com.brivotro.game.runningcircle.android.AndroidLauncher;

/** Receives the consent answer: non-personalised ads add the AdMob extras with "npa" = "1". */
public final class ConsentFormCallback {
    public final AndroidLauncher launcher;

    public ConsentFormCallback(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    public void onConsent(ConsentParams params, boolean personalised) {
        // When personalised is true, nothing is added and the request carries no npa extra.
        if (!personalised) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            params.request.addNetworkExtras(extras);
        }
    }
}
