/*
 * Asks the client's games service for the intent of one leaderboard's screen and completes the
 * task with it, so a success listener receives that intent.
 */
package play;

import calls.ClientCall;
import remote.RemoteClient;
import tasks.TaskSource;

/** Answers with the intent of the service's screen for one leaderboard. */
public final class LeaderboardIntentCall implements ClientCall {
    public final String leaderboardId;
    public final int kind;

    public LeaderboardIntentCall(String leaderboardId, int kind) {
        this.leaderboardId = leaderboardId;
        this.kind = kind;
    }

    @Override
    public void invoke(Object client, Object source) {
        ((TaskSource) source).setResult(((RemoteClient) client).service.leaderboardIntent(leaderboardId));
    }
}
