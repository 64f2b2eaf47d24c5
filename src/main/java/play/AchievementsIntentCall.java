package play;

import calls.ClientCall;
import remote.RemoteClient;
import tasks.TaskSource;

/** Answers with the intent of the service's achievements screen. */
public final class AchievementsIntentCall implements ClientCall {
    /**
     * Holds no state, so one instance serves every request.
     */
    public static final AchievementsIntentCall INSTANCE = new AchievementsIntentCall();

    @Override
    public void invoke(Object client, Object source) {
        ((TaskSource) source).setResult(((RemoteClient) client).service.achievementsIntent());
    }
}
