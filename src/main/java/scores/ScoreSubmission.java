package scores;

import calls.ClientCall;
import tasks.TaskSource;

/**
 * Score submission for a leaderboard as AndroidLauncher.submitScore builds it: it is given no score,
 * so it sends none and completes empty (GameScreen sends scores through play.SubmitScoreCall).
 */
public final class ScoreSubmission implements ClientCall {
    public final String leaderboardId;

    public ScoreSubmission(String leaderboardId) {
        this.leaderboardId = leaderboardId;
    }

    /**
     * The client is not used.
     */
    @Override
    public void invoke(Object client, Object source) {
        ((TaskSource) source).setResult(null);
    }
}
