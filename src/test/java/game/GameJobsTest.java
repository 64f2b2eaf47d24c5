/*
 * Robolectric tests that run the libGDX game through GameDriver, clicking menu actors found by
 * their text, touching the screen and advancing frames or seconds. They cover menu navigation and
 * exit, the saved sound toggle, a run's start, scoring, colour effect, crash and reset, high score
 * saving, and the interstitial on every third crash. The helpers ride and crash steer a run by
 * setting the rope's position directly before frames. crashWith then waits out the level reset.
 */
package game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import core.RunningCircleGame;
import effect.ColorTween;
import example.GameDriver;
import game.screen.GameScreen;
import gl.StandInGL;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    /** The button or label showing this text. */
    static Actor find(Group group, String text) {
        // Depth first: each child's own text is checked before its children, and the first match
        // wins; null means no actor shows the text.
        for (Actor a : group.getChildren()) {
            // Only TextButton and Label carry text; any other actor is still searched if it is a
            // group.
            CharSequence t = a instanceof TextButton ? ((TextButton) a).getText() : a instanceof Label ? ((Label) a).getText() : null;
            if (t != null && t.toString().equals(text)) return a;
            Actor found = a instanceof Group ? find((Group) a, text) : null;
            if (found != null) return found;
        }
        return null;
    }

    static Actor menu(RunningCircleGame g, String text) {
        return find(g.menuScreen.stage.getRoot(), text);
    }

    /** Keeps the track running through the circle's middle for n frames. */
    static void ride(GameDriver d, GameScreen s, int n) {
        for (int f = 0; f < n; f++) {
            for (int i = 0; i < s.points.size() - 1; i++) {
                float ax = s.points.get(i).x, ay = s.points.get(i).y, bx = s.points.get(i + 1).x, by = s.points.get(i + 1).y;
                // For the track segment crossing x = 270, the rope goes to that segment's height
                // there plus 40. For example, points (216,100) and (324,200) give 150 + 40 = 190.
                if (ax < 270 && bx > 270) s.rope.position.set(270, ay + (by - ay) * (270 - ax) / (bx - ax) + 40);
            }
            s.rope.update();
            d.frame();
        }
    }

    /** Crashes a run with this score and waits for the level to reset. */
    static void crashWith(GameDriver d, GameScreen s, int score) {
        crash(d, s, score);
        // 1.6 s clears the 1.5 s reset delay with some margin.
        d.seconds(1.6f);
    }

    /** Starts a run and drops the circle with this score; the level resets 1.5 s later. */
    static void crash(GameDriver d, GameScreen s, int score) {
        // Play is clicked only when the run screen is not already showing, so repeated crashes
        // reuse it.
        if (d.game().getScreen() != s) d.click(menu(d.game(), "Play"));
        // The touch starts the run; then the score is set, and y = 0 drops the rope so that the
        // next frame registers the crash.
        d.touch(270, 480);
        s.score = score;
        s.rope.position.y = 0;
        s.rope.update();
    }

    @Test
    public void menuOpensScreensAndExits() {
        GameDriver d = GameDriver.launch();
        RunningCircleGame g = d.game();
        assertSame(g.menuScreen, g.getScreen());
        d.click(menu(g, "Play"));
        assertSame(g.gameScreen, g.getScreen());
        d.key(KeyEvent.KEYCODE_BACK);
        assertSame(g.menuScreen, g.getScreen());
        // Back from a screen returns to the menu instead of finishing the activity.
        assertFalse(d.launcher.isFinishing());
        d.click(menu(g, "Info"));
        assertSame(g.infoScreen, g.getScreen());
        assertNotNull(find(g.infoScreen.stage.getRoot(), "Running Circle v1.0"));
        d.click(find(g.infoScreen.stage.getRoot(), "contact@mail.example"));
        // The contact label starts a mail intent to its address.
        Intent mail = shadowOf(d.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact@mail.example", mail.getDataString());
        d.key(KeyEvent.KEYCODE_BACK);
        assertSame(g.menuScreen, g.getScreen());
        assertFalse(d.launcher.isFinishing());
        d.click(menu(g, "Exit"));
        // Exit finishes the activity only after the main looper has run the posted work.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(d.launcher.isFinishing());
    }

    @Test
    public void soundToggleIsSavedAndRestored() {
        GameDriver d = GameDriver.launch();
        RunningCircleGame g = d.game();
        assertTrue(g.soundEnabled && g.menuScreen.soundToggle.isChecked());
        // Turning sound off also reaches the game screen. A fresh launch reads the saved value
        // back into the game, the screen and the toggle.
        d.click(g.menuScreen.soundToggle);
        assertFalse(g.soundEnabled || g.gameScreen.soundEnabled);
        RunningCircleGame restarted = GameDriver.launch().game();
        assertFalse(restarted.soundEnabled || restarted.gameScreen.soundEnabled || restarted.menuScreen.soundToggle.isChecked());
    }

    @Test
    public void gameBobsJumpsScoresCrashesAndResets() {
        GameDriver d = GameDriver.launch();
        RunningCircleGame g = d.game();
        d.click(menu(g, "Play"));
        GameScreen s = g.gameScreen;
        float y = s.rope.position.y;
        // Before the first touch the run waits and the rope bobs more than 0.5 away from its
        // start, while the track's first point stays at x = 0.
        d.frames(20);
        assertTrue(s.waitingToStart);
        assertNotEquals(y, s.rope.position.y, 0.5f);
        assertEquals(0, s.points.getFirst().x, 0);
        Vector2 tail = s.points.getLast();
        // Touching the screen centre starts the run with an upward velocity above 500.
        d.touch(270, 480);
        assertFalse(s.waitingToStart);
        assertTrue(s.rope.velocity.y > 500);
        ride(d, s, 100);
        assertFalse(s.crashed);
        // The last point started at 6 spacings (648): each spacing scrolled recycles one point.
        assertEquals((int) ((648 - tail.x) / 108), s.score);
        // Raising the score to 10 and riding one frame adds a colour tween to the effects list.
        // Forty more frames finish and remove it, leaving the background's blue at the tween's
        // target.
        s.score = 10;
        ride(d, s, 1);
        ColorTween tween = (ColorTween) ((List<?>) g.effects.target).get(0);
        ride(d, s, 40);
        assertTrue(tween.finished && ((List<?>) g.effects.target).isEmpty());
        assertEquals(tween.targetValues[2], s.background.b, 1e-4f);
        // Dropping the rope to y = 0 crashes within two frames, starting the explosion and
        // counting one hit.
        s.rope.position.y = 0;
        s.rope.update();
        d.frames(2);
        assertTrue(s.crashed && s.explosionStarted && !s.explosion.isComplete());
        assertEquals(1, s.hits);
        int score = s.score;
        // After 1.6 s the level has reset: the score is back to 0, and the crashed run's score is
        // kept as the high score.
        d.seconds(1.6f);
        assertFalse(s.crashed);
        assertTrue(s.waitingToStart);
        assertEquals(0, s.score);
        assertEquals(score, g.highScore);
    }

    @Test
    public void onlyABeatenHighScoreIsSavedAndKept() {
        GameDriver d = GameDriver.launch();
        crashWith(d, d.game().gameScreen, 7);
        assertEquals(7, d.game().highScore);
        GameDriver again = GameDriver.launch();
        RunningCircleGame g = again.game();
        assertEquals(7, g.highScore);
        // Neither 5 nor an equal 7 beats the stored 7, so the saved preference stays 7.
        crashWith(again, g.gameScreen, 5);
        crashWith(again, g.gameScreen, 7);
        assertEquals(7, g.highScore);
        assertEquals(7, Gdx.app.getPreferences("RunningCircle").getInteger("highScore"));
        // Home and back within the crash's delay: the surface change does not drop the run's score.
        crash(again, g.gameScreen, 9);
        again.seconds(1f);
        again.graphics.onSurfaceChanged(StandInGL.gl10(), GameDriver.WIDTH, GameDriver.HEIGHT);
        again.seconds(0.6f);
        assertEquals(9, g.highScore);
        assertFalse(g.gameScreen.crashed);
    }

    @Test
    public void everyThirdCrashShowsAnInterstitial() {
        GameDriver d = GameDriver.launch();
        GameScreen s = d.game().gameScreen;
        // The dialog shown at launch is answered with its negative button; the ad request later
        // carries the npa extra "1" checked at the end.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // lastShown is static, so it is cleared to keep ads from other tests out.
        InterstitialAd.lastShown = null;
        crashWith(d, s, 0);
        crashWith(d, s, 0);
        // Two crashes count two hits and show nothing; the third shows the ad in the launcher and
        // resets the hits to 0.
        assertEquals(2, s.hits);
        assertNull(InterstitialAd.lastShown);
        crashWith(d, s, 0);
        assertEquals(0, s.hits);
        assertSame(d.launcher, InterstitialAd.lastShown.shownIn);
        assertEquals("1", InterstitialAd.lastShown.request.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }
}
