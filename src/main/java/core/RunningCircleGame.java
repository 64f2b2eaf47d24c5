package core;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.adapter.TypedHolder;
import game.LauncherCallbacks;
import game.screen.GameScreen;
import game.screen.InfoScreen;
import game.screen.MenuScreen;

/**
 * The game: loads the assets, keeps the high score and sound setting, and opens on the menu.
 */
public final class RunningCircleGame extends Game {
    public final LauncherContext platform;
    public final LauncherCallbacks adLauncher;
    /** The tween manager: kind 1's list, stepped by the game screen. */
    public final TypedHolder effects = new TypedHolder(1);
    public SpriteBatch batch;
    public int highScore;
    public boolean soundEnabled;
    public MenuScreen menuScreen;
    public GameScreen gameScreen;
    public InfoScreen infoScreen;

    public RunningCircleGame(LauncherContext platform, LauncherCallbacks adLauncher) {
        this.platform = platform;
        this.adLauncher = adLauncher;
    }

    private static Preferences preferences() {
        // Changing this preferences name loses the saved high score and sound setting.
        return Gdx.app.getPreferences("RunningCircle");
    }

    @Override
    public void create() {
        // Catching BACK keeps the back key in the game instead of closing the activity.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        batch = new SpriteBatch();
        // Loaded before the screens are built, since the screens take their assets from the
        // manager.
        Assets.load();
        final Preferences prefs = preferences();
        // A leaderboard score loaded at sign-in may already be higher than the saved one.
        highScore = Math.max(highScore, prefs.getInteger("highScore", 0));
        soundEnabled = prefs.getBoolean("soundEnabled", true);
        menuScreen = new MenuScreen(this);
        gameScreen = new GameScreen(this);
        // A copy, not a link: changing soundEnabled later leaves the game screen's field as it
        // was.
        gameScreen.soundEnabled = soundEnabled;
        infoScreen = new InfoScreen(this);
        setScreen(menuScreen);
    }

    /** Saves the high score and the sound setting. */
    public void savePreferences() {
        // flush writes both values; without it the puts may not be saved.
        preferences().putInteger("highScore", highScore)
                .putBoolean("soundEnabled", soundEnabled)
                .flush();
    }

    @Override
    public void dispose() {
        // super.dispose hides the current screen before the batch and the assets are freed.
        super.dispose();
        batch.dispose();
        Assets.dispose();
    }
}
