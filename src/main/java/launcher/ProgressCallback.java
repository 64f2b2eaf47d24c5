package launcher;

import com.brivotro.game.runningcircle.android.AndroidLauncher;

import tasks.TaskSuccessListener;

/** The player's loaded score: kept in scores[0] and taken as the game's high score when higher. */
public final class ProgressCallback implements TaskSuccessListener {
    public final int kind;
    public final AndroidLauncher launcher;
    /**
     * One element, shared with the caller, who reads the loaded score from scores[0].
     */
    public final long[] scores;

    public ProgressCallback(int kind, AndroidLauncher launcher, long[] scores) {
        this.kind = kind;
        this.launcher = launcher;
        this.scores = scores;
    }

    @Override
    public void onSuccess(Object result) {
        // No result: the player has no score on this leaderboard yet.
        if (result == null) {
            return;
        }
        // Any result other than a Long makes this cast throw.
        scores[0] = (Long) result;
        // For example, a loaded 120 over a high score of 90 makes it 120; an equal score changes
        // nothing.
        if (scores[0] > launcher.game.highScore) {
            launcher.game.highScore = (int) scores[0];
        }
    }
}
