/*
 * Robolectric tests for the launcher's Google sign-in and games services. They cover silent
 * sign-in on start and sign-out on stop, menu buttons that ask for sign-in or open the leaderboard
 * and achievements screens, sign-in results and errors, scores and achievements sent after a run,
 * and task listeners. The helpers deliver a sign-in result with request code 9001, click menu
 * buttons 1 and 2 through ButtonListener, and read the next activity started for a result. Each
 * helper idles the main looper, so posted work has run before any check.
 */
package signin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.games.GamesService;
import com.brivotro.game.runningcircle.android.R;

import core.RunningCircleGame;
import example.GameDriver;
import game.screen.ButtonListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public final class SignInGamesTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void signIn(GameDriver d, String email) {
        // 9001 is the request code the launcher uses for sign-in, as the button test confirms.
        d.launcher.onActivityResult(9001, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, email));
        idle();
    }

    private static IntentForResult click(GameDriver d, int button) {
        new ButtonListener(d.game().menuScreen, button).clicked(null, 0, 0);
        idle();
        return shadowOf(d.launcher).getNextStartedActivityForResult();
    }

    private static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void silentSignInOnStartFindsOnlyAnAccountThatSignedInAndStopSignsOut() {
        GameDriver d = GameDriver.launch();
        assertFalse(d.launcher.gameHelper.isSignedIn());
        signIn(d, "stop@test");
        // Stopping signs out, but restarting finds the account silently because it had signed in
        // before.
        d.controller.stop();
        idle();
        assertNull(d.launcher.gameHelper.signedInAccount);
        d.controller.restart();
        idle();
        assertEquals("stop@test", d.launcher.gameHelper.signedInAccount.getEmail());
        // A leaderboard score of 420 stored for this account is loaded as the high score by a
        // fresh launch, which signs in silently.
        GamesService.forAccount("stop@test").submitScore(d.launcher.getString(R.string.leaderboard_swing_score), 420);
        assertEquals(420, GameDriver.launch().game().highScore);
    }

    @Test
    public void signedOutButtonsAskForSignInWhoseResultSignsInOrShowsTheError() {
        GameDriver d = GameDriver.launch();
        GamesService service = GamesService.forAccount("result@test");
        service.submitScore(d.launcher.getString(R.string.leaderboard_swing_score), 420);
        // While signed out, both buttons start the sign-in intent with code 9001 rather than a
        // games screen.
        for (int button = 1; button <= 2; button++) {
            IntentForResult started = click(d, button);
            assertEquals(9001, started.requestCode);
            assertEquals(GoogleSignInClient.ACTION_SIGN_IN, started.intent.getAction());
        }
        // A successful result signs in, attaches the games popup view with gravity 2, and loads
        // the stored 420 as the high score.
        signIn(d, "result@test");
        assertTrue(d.launcher.gameHelper.isSignedIn());
        assertNotNull(service.popupView);
        assertEquals(2, service.popupGravity);
        assertEquals(420, d.game().highScore);

        // A cancelled result leaves the launcher signed out and shows the status text as the
        // dialog message. With no intent at all, the message falls back to the sign_in_failed
        // string.
        d.launcher.onActivityResult(9001, Activity.RESULT_CANCELED, new Intent().putExtra(GoogleSignIn.EXTRA_STATUS, "No network"));
        assertFalse(d.launcher.gameHelper.isSignedIn());
        assertEquals("No network", dialogMessage());
        d.launcher.onActivityResult(9001, Activity.RESULT_CANCELED, null);
        assertEquals(d.launcher.getString(R.string.sign_in_failed), dialogMessage());
    }

    @Test
    public void signedInButtonsStartTheGamesScreens() {
        GameDriver d = GameDriver.launch();
        signIn(d, "screens@test");
        IntentForResult leaderboard = click(d, 1);
        // Once signed in, button 1 opens the leaderboard for the swing score and button 2 the
        // achievements, both with request code 100.
        assertEquals(100, leaderboard.requestCode);
        assertEquals(GamesService.ACTION_LEADERBOARD, leaderboard.intent.getAction());
        assertEquals(d.launcher.getString(R.string.leaderboard_swing_score), leaderboard.intent.getStringExtra(GamesService.EXTRA_LEADERBOARD_ID));
        IntentForResult achievements = click(d, 2);
        assertEquals(100, achievements.requestCode);
        assertEquals(GamesService.ACTION_ACHIEVEMENTS, achievements.intent.getAction());
    }

    /**
     * Ends a run without playing it: the game screen is marked crashed with the score, then the
     * test waits 1.6 s for the reset, after which results are sent.
     */
    private static void finishRun(GameDriver d, int score) {
        RunningCircleGame game = d.game();
        game.setScreen(game.gameScreen);
        game.gameScreen.score = score;
        game.gameScreen.crashed = true;
        d.seconds(1.6f);
    }

    @Test
    public void finishedRunsSendHighScoreAndAchievementsOnlyWhenSignedIn() {
        GameDriver d = GameDriver.launch();
        GamesService service = GamesService.forAccount("runs@test");
        // The run before sign-in sends nothing, and signing in afterwards does not send it late.
        finishRun(d, 150);
        signIn(d, "runs@test");
        assertTrue(service.scores.isEmpty() && service.unlocked.isEmpty() && service.steps.isEmpty());
        finishRun(d, 250);
        // The signed-in run of 250 submits the leaderboard score, unlocks two achievements and
        // adds one step to each of four others.
        assertEquals(Long.valueOf(250), service.scores.get(d.launcher.getString(R.string.leaderboard_swing_score)));
        assertEquals(new HashSet<>(Arrays.asList("CggIvrC7iHoQAhAJ", "CgoUbgT8tPmIOmNB")), service.unlocked);
        HashMap<String, Integer> steps = new HashMap<>();
        for (String id : Arrays.asList("CggIvrC7iHoQAhAM", "CggIvrC7iHoQAhAN", "CggIvrC7iHoQAhAO", "CggIvrC7iHoQAhAP")) {
            steps.put(id, 1);
        }
        assertEquals(steps, service.steps);
    }

    @Test
    public void taskRunsWaitingListenersOnCompletionAndFailureListenersOnlyOnFailure() {
        TaskSource<String> source = new TaskSource<>();
        List<Object> seen = new ArrayList<>();
        // Runnable::run executes listeners on the calling thread, so they fire inside
        // setException. Only the failure listener runs, and it gets the exception itself.
        source.getTask().addSuccessListener(Runnable::run, seen::add).addFailureListener(Runnable::run, seen::add);
        assertTrue(seen.isEmpty());
        Exception failure = new IllegalStateException();
        source.setException(failure);
        assertEquals(Arrays.asList(failure), seen);
        try {
            // getResult on a failed task throws a RuntimeException whose cause is the original
            // failure.
            source.getTask().getResult();
            fail();
        } catch (RuntimeException e) {
            assertSame(failure, e.getCause());
        }
    }
}
