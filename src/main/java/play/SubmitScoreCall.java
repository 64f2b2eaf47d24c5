/*
 * Calls submitScore, then completes the task source with null. The task therefore succeeds as soon
 * as submitScore returns and carries no reply from the service.
 */
package play;

import calls.ClientCall;
import remote.RemoteClient;
import tasks.TaskSource;

/** Sends a score to a leaderboard. */
public final class SubmitScoreCall implements ClientCall {
    public final String leaderboardId;
    public final long score;

    public SubmitScoreCall(String leaderboardId, long score) {
        this.leaderboardId = leaderboardId;
        this.score = score;
    }

    @Override
    public void invoke(Object client, Object source) {
        ((RemoteClient) client).service.submitScore(leaderboardId, score);
        ((TaskSource) source).setResult(null);
    }
}
