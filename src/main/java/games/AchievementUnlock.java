/*
 * Sends one unlock or step to the games service, then completes the task source with null, so the
 * task succeeds with no result once the service call returns.
 */
package games;

import calls.ClientCall;
import remote.RemoteClient;
import tasks.TaskSource;

/** Kind 0 unlocks the achievement, kind 1 increments it by one step. */
public final class AchievementUnlock implements ClientCall {
    public final String achievementId;
    public final int kind;

    public AchievementUnlock(String achievementId, int kind) {
        this.achievementId = achievementId;
        this.kind = kind;
    }

    @Override
    public void invoke(Object client, Object source) {
        // Any kind other than 0 increments; kind 2, for example, also adds one step.
        if (kind == 0) {
            ((RemoteClient) client).service.unlock(achievementId);
        } else {
            ((RemoteClient) client).service.increment(achievementId, 1);
        }
        ((TaskSource) source).setResult(null);
    }
}
