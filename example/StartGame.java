/*
 * Plays the game end to end through GameDriver and prints what happens at each step. It first
 * answers the consent dialog and taps Play. It then plays three runs: each starts with a tap and
 * steers by tapping whenever the track rises close under the circle's top, until a crash or a
 * frame cap. After each run it waits out the reset and reports the score, the high score and any
 * interstitial. Finally it goes back to the menu, opens Info and taps Rate. report is called after
 * each step, so screen changes and started intents are printed in the order they happen.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import core.RunningCircleGame;
import game.screen.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the game in its host and plays it as a user would: answers the consent dialog, taps Play,
 * keeps the circle on the line by tapping, and lets it crash. Prints what shows and what starts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    private GameDriver driver;
    /**
     * The screen last printed by report. It starts as null, so the first report always prints one.
     */
    private Screen shown;

    @Test
    public void play() {
        driver = GameDriver.launch();
        final RunningCircleGame game = driver.game();
        report();
        final AlertDialog consent = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("dialog: " + ((TextView) consent.findViewById(android.R.id.message)).getText());
        // The negative button chooses non-personalised ads, and through the dialog's callback that
        // choice shapes the ad requests made later.
        consent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        System.out.println("answered: non-personalised ads");
        click("Play");
        final GameScreen screen = game.gameScreen;
        for (int run = 1; run <= 3; run++) {
            // The first tap of each run sets the circle moving again after the reset.
            driver.touch(GameDriver.WIDTH / 2f, GameDriver.HEIGHT / 2f);
            int frames = 0;
            // The loop ends at a crash, or at a cap of about 3600 frames, which is roughly a
            // minute at 60 fps. frames then holds how many frames the run lasted.
            while (!screen.crashed && frames++ < 3600) {
                // Tap when the line comes near the top of the circle.
                if (screen.rope.position.y - lineY(screen) < 45) {
                    driver.touch(GameDriver.WIDTH / 2f, GameDriver.HEIGHT / 2f);
                } else {
                    driver.frame();
                }
            }
            // One more frame lets the crash effects start before the explosion state is printed.
            driver.frame();
            System.out.println("run " + run + ": crashed after " + frames + " frames with score " + screen.score
                    + ", explosion playing: " + !screen.explosion.isComplete());
            // 1.6 s is 96 frames, enough time for the level to reset after the crash.
            driver.seconds(1.6f);
            System.out.println("level reset, high score " + game.highScore);
            if (InterstitialAd.lastShown != null) {
                System.out.println("interstitial shown, AdMob extras " + InterstitialAd.lastShown.request
                        .getNetworkExtrasBundle(AdMobAdapter.class));
                // Cleared so the next run reports only an interstitial shown during that run.
                InterstitialAd.lastShown = null;
            }
            report();
        }
        // Back returns from the game screen, so the menu is shown before Info and Rate are tapped.
        driver.key(android.view.KeyEvent.KEYCODE_BACK);
        report();
        click("Info");
        click("Rate");
    }

    /** The track's height under the circle. */
    private static float lineY(GameScreen screen) {
        // Interpolates linearly along the segment that holds the circle's x. For example,
        // a=(0,100), b=(100,200) and x=25 give 100 + 100*25/100 = 125.
        final float x = screen.rope.position.x;
        for (int i = 0; i < screen.points.size() - 1; i++) {
            final Vector2 a = screen.points.get(i), b = screen.points.get(i + 1);
            if (a.x <= x && x < b.x) {
                return a.y + (b.y - a.y) * (x - a.x) / (b.x - a.x);
            }
        }
        // Returned when x is before the first point or at or past the last, or when there are
        // fewer than two points.
        return screen.centerY;
    }

    private void click(String text) {
        final RunningCircleGame game = driver.game();
        // The Info screen hides the menu, so back is pressed first to make the menu's buttons
        // reachable.
        if (game.getScreen() == game.infoScreen) {
            driver.key(android.view.KeyEvent.KEYCODE_BACK);
            report();
        }
        // Searches the children of the menu stage's first actor, which is assumed to be a Table.
        // Every TextButton with that exact text is clicked; if none matches, nothing is tapped.
        for (Actor actor : ((Table) game.menuScreen.stage.getActors().first()).getChildren()) {
            if (actor instanceof TextButton && ((TextButton) actor).getText().toString().equals(text)) {
                System.out.println("tap: " + text);
                driver.click(actor);
            }
        }
        report();
    }

    /** Prints the screen when it changes, and each intent that the launcher started. */
    private void report() {
        final Screen now = driver.game().getScreen();
        if (now != shown) {
            shown = now;
            System.out.println("screen: " + now.getClass().getSimpleName());
        }
        // Drains every intent the launcher has started since the last call, so none is printed
        // twice.
        for (Intent intent; (intent = shadowOf(driver.launcher).getNextStartedActivity()) != null; ) {
            System.out.println("started: " + intent);
        }
    }
}
