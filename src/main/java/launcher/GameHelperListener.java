package launcher;

import com.brivotro.game.runningcircle.android.AndroidLauncher;

/** Holds the launcher for the game helper. */
public final class GameHelperListener {
    /**
     * Only holds the launcher; it reacts to nothing by itself.
     */
    public final AndroidLauncher launcher;

    public GameHelperListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }
}
