package games;

import calls.ClientCall;
import remote.RemoteClient;
import tasks.TaskSource;

/** Loads the player's score on a leaderboard (kind 1, the one used); the result is a Long or null. */
public final class StringCallback implements ClientCall {
    public final String leaderboardId;
    /**
     * Not read by invoke; every kind loads the same score.
     */
    public final int kind;

    public StringCallback(String leaderboardId, int kind) {
        this.leaderboardId = leaderboardId;
        this.kind = kind;
    }

    /**
     * The service's answer is passed on as it is, null included.
     */
    @Override
    public void invoke(Object client, Object source) {
        ((TaskSource) source).setResult(((RemoteClient) client).service.loadScore(leaderboardId));
    }
}
