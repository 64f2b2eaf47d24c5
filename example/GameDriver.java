package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.brivotro.game.runningcircle.android.AndroidLauncher;

import core.RunningCircleGame;
import gl.StandInGL;

import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Does the part of libGDX's GL thread that Robolectric cannot: the surface change that creates the
 * game, and one onDrawFrame per frame, with the main looper's clock advanced 1/60 s before each.
 */
public final class GameDriver {
    /**
     * The surface size reported to the backend, and the coordinate range that touches use.
     */
    public static final int WIDTH = 540, HEIGHT = 960;
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;
    public final AndroidGraphics graphics;
    private final GL10 gl10 = StandInGL.gl10();

    private GameDriver(ActivityController<AndroidLauncher> controller) {
        this.controller = controller;
        this.launcher = controller.get();
        this.graphics = (AndroidGraphics) launcher.getGraphics();
    }

    public static GameDriver launch() {
        final GameDriver driver = new GameDriver(Robolectric.buildActivity(AndroidLauncher.class).setup());
        // Assigned before the surface change because that change creates the game, and its
        // SpriteBatch draws through Gdx.gl.
        Gdx.gl = Gdx.gl20 = StandInGL.gl20();
        driver.graphics.onSurfaceChanged(driver.gl10, WIDTH, HEIGHT);
        // The first frame shows the game's first screen, so callers get a game that is already
        // rendering.
        driver.frame();
        return driver;
    }

    public RunningCircleGame game() {
        return launcher.game;
    }

    public void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(16_666_667));
        graphics.onDrawFrame(gl10);
    }

    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            frame();
        }
    }

    public void seconds(float s) {
        // The frame count is rounded up, so any positive time gives at least one frame: 1.6 s
        // gives 96 frames and 0.01 s gives 1. Zero or negative gives none.
        frames((int) Math.ceil(s * 60));
    }

    public void touch(float x, float y) {
        final View view = graphics.getView();
        final long now = SystemClock.uptimeMillis();
        // The up event comes 16 ms after the down event, about one frame at 60 fps, with a frame
        // drawn after each so the game sees a complete tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        frame();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 16, MotionEvent.ACTION_UP, x, y, 0));
        frame();
    }

    public void click(Actor actor) {
        // localToScreenCoordinates gives y-down screen coordinates, the same system that
        // MotionEvent uses, so the actor's centre can be passed straight to touch.
        final Vector2 centre = actor.localToScreenCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        touch(centre.x, centre.y);
    }

    /** Sends the key to the activity, as a device does. */
    public void key(int keyCode) {
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        frame();
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frame();
    }
}
