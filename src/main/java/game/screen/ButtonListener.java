/*
 * Turns clicks on menu and info widgets into actions, chosen by the actionId given at
 * construction. Every branch first runs the base ClickListener handling, then casts the screen's
 * game to RunningCircleGame and, where the platform is needed, to AndroidLauncher. The leaderboard
 * and achievements branches build a games client for the signed-in account, execute one request
 * built through ApiRequest, and register a success listener on the main-thread executor. Without a
 * sign-in, those two branches post launcher action 1 instead. Other branches switch screens, store
 * the sound setting, or post other launcher actions.
 */
package game.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brivotro.game.runningcircle.android.AndroidLauncher;
import com.brivotro.game.runningcircle.android.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import action.LauncherAction;
import api.ApiClient;
import apicalls.ApiRequest;
import app.adapter.TypedHolder;
import core.RunningCircleGame;
import play.AchievementsIntentCall;
import games.GamesClientImpl;
import gamesconfig.GamesAccountOptions;
import play.LeaderboardIntentCall;
import tasks.MainExecutors;
import tasks.TaskHandle;
import util.Checks;

public final class ButtonListener extends ClickListener {

    /**
     * Values 0 to 6 require the screen to be a MenuScreen. Any other value takes the default
     * branch, which requires an InfoScreen. A mismatch fails with a ClassCastException at the
     * cast.
     */
    public final int actionId;
    public final AbstractScreen screen;

    public ButtonListener(AbstractScreen screen,
                          int actionId) {
        this.actionId = actionId;
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event,
                        float x,
                        float y) {
        switch (actionId) {
            case 0:
                super.clicked(event, x, y);
                final RunningCircleGame game = (RunningCircleGame) ((MenuScreen) screen).game;
                game.setScreen(game.gameScreen);
                break;
            case 1:
                super.clicked(event, x, y);
                final RunningCircleGame game1 = (RunningCircleGame) ((MenuScreen) screen).game;
                AndroidLauncher launcher1 = (AndroidLauncher) game1.platform;
                // Show the leaderboard when signed in
                if (launcher1.gameHelper.isSignedIn()) {
                    GoogleSignInAccount account =
                            launcher1.gameHelper.signedInAccount;
                    // Fails fast if the helper reports signed in but holds no account, before a
                    // client is built for it.
                    Checks.requireNonNull(account, "GoogleSignInAccount must not be null");
                    ApiClient client = new GamesClientImpl(launcher1,
                            GamesAccountOptions.forAccount(account));
                    String leaderboardId = launcher1.getString(R.string.leaderboard_swing_score);
                    ApiRequest builder = ApiRequest.builder();
                    // The leaderboard call is created on each click with the board id read from
                    // resources, while the achievements branch reuses the shared
                    // AchievementsIntentCall instance.
                    builder.call = new LeaderboardIntentCall(leaderboardId, 0);
                    builder.methodKey = 6631;
                    // The task is not kept; its result reaches the app only through the listener
                    // added next.
                    TaskHandle task = client.execute(0, builder.build());
                    TypedHolder listener = new TypedHolder(launcher1, 2);
                    task.addSuccessListener(MainExecutors.MAIN_THREAD, listener);
                } else {
                    try {
                        // runOnUiThread queues the action for the activity's UI thread, away from
                        // the render thread. Any exception from posting is dropped, so the click
                        // then has no visible effect.
                        launcher1.runOnUiThread(new LauncherAction(launcher1,1));
                    } catch (Exception ignored) {}
                }
                break;
            case 2:
                super.clicked(event, x, y);
                final RunningCircleGame game2 = (RunningCircleGame) ((MenuScreen) screen).game;
                AndroidLauncher launcher2 = (AndroidLauncher) game2.platform;
                // Show the achievements when signed in
                if (launcher2.gameHelper.isSignedIn()) {
                    GoogleSignInAccount account =
                            launcher2.gameHelper.signedInAccount;
                    Checks.requireNonNull(account, "GoogleSignInAccount must not be null");
                    ApiClient client = new GamesClientImpl(launcher2,
                            GamesAccountOptions.forAccount(account));
                    ApiRequest builder = ApiRequest.builder();
                    builder.call = AchievementsIntentCall.INSTANCE;
                    builder.methodKey = 6601;
                    TaskHandle task = client.execute(0, builder.build());
                    TypedHolder callback = new TypedHolder(launcher2, 2);
                    task.addSuccessListener(MainExecutors.MAIN_THREAD, callback);
                } else {
                    try {
                        launcher2.runOnUiThread(new LauncherAction(launcher2,1));
                    } catch (Exception ignored) {}
                }
                break;
            case 3:
                super.clicked(event, x, y);
                final MenuScreen menu = (MenuScreen) screen;
                // The toggle's state after the click is copied to both the game screen and the
                // game, and then savePreferences is called.
                final boolean checked = menu.soundToggle.isChecked();
                final RunningCircleGame game3 = (RunningCircleGame) menu.game;
                game3.gameScreen.soundEnabled = checked;
                game3.soundEnabled = checked;
                game3.savePreferences();
                break;
            case 4:
                super.clicked(event, x, y);
                final RunningCircleGame game4 = (RunningCircleGame) ((MenuScreen) screen).game;
                AndroidLauncher launcher4 = (AndroidLauncher) game4.platform;
                try {
                    // Actions 2 and 3 need no sign-in check and are posted straight to the UI
                    // thread.
                    launcher4.runOnUiThread(new LauncherAction(launcher4,2));
                } catch (Exception ignored) {}
                break;
            case 5:
                super.clicked(event, x, y);
                final RunningCircleGame game5 = (RunningCircleGame) ((MenuScreen) screen).game;
                AndroidLauncher launcher5 = (AndroidLauncher) game5.platform;
                try {
                    launcher5.runOnUiThread(new LauncherAction(launcher5,3));
                } catch (Exception ignored) {}
                break;
            case 6:
                super.clicked(event, x, y);
                final RunningCircleGame game6 = (RunningCircleGame) ((MenuScreen) screen).game;
                game6.setScreen(game6.infoScreen);
                break;
            default:
                super.clicked(event, x, y);
                // Reached from the info screen's contact label, which passes 7; it posts launcher
                // action 4.
                final RunningCircleGame game7 = (RunningCircleGame) ((InfoScreen) screen).game;
                AndroidLauncher launcher7 = (AndroidLauncher) game7.platform;
                try {
                    launcher7.runOnUiThread(new LauncherAction(launcher7,4));
                } catch (Exception ignored) {}
                break;
        }
    }
}
