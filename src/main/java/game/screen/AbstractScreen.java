/*
 * Implements every Screen callback as an empty method, so a subclass overrides only the callbacks
 * it needs. The game is held as a plain Object, so a subclass must cast it before using any of its
 * members.
 */
package game.screen;

import com.badlogic.gdx.Screen;

/**
 * A screen of the game with empty defaults; game is the core.RunningCircleGame.
 */
public abstract class AbstractScreen implements Screen {
    public final Object game;

    public AbstractScreen(Object game) {
        this.game = game;
    }

    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
    }
}
