package core;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Holds the one AssetManager with everything the screens get.
 */
public final class Assets {
    private static AssetManager manager;

    private Assets() {
    }

    /**
     * Null before load and after dispose.
     */
    public static AssetManager manager() {
        return manager;
    }

    /** Loads all assets into a new manager; called when the game is created. */
    public static void load() {
        manager = new AssetManager();
        manager.load("fonts/black.fnt", BitmapFont.class);
        manager.load("skin.json", Skin.class);
        manager.load("particles/explosion.p", ParticleEffect.class);
        manager.load("sounds/jump.wav", Sound.class);
        manager.load("sounds/success.wav", Sound.class);
        // Blocks until every asset is loaded, so screens built afterwards can get any of them at
        // once.
        manager.finishLoading();
    }

    public static void dispose() {
        // Frees every loaded asset. dispose requires an earlier load.
        manager.dispose();
        manager = null;
    }
}
