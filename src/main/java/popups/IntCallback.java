/*
 * Passes its gravity value to the games service's setPopupGravity, then completes the task with
 * null, so callers learn only that the call returned.
 */
package popups;

import calls.ClientCall;
import remote.RemoteClient;
import tasks.TaskSource;

/** Sets the gravity of the games service's popups. */
public final class IntCallback implements ClientCall {
    public final int gravity;

    public IntCallback(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void invoke(Object client, Object source) {
        ((RemoteClient) client).service.setPopupGravity(gravity);
        ((TaskSource) source).setResult(null);
    }
}
