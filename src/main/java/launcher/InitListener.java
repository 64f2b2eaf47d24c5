/*
 * Called by MobileAds when its initialisation finishes. It only writes a debug line through
 * libGDX's logger, which appears only when the app's log level includes debug.
 */
package launcher;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Logs when MobileAds has finished initialising. */
public final class InitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Gdx.app.debug("AndroidLauncher", "MobileAds initialized");
    }
}
