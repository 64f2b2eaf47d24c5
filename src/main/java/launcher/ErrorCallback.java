/*
 * Logs a warning for each failed games task it is attached to. Passing the exception to Log.w puts
 * its stack trace in logcat.
 */
package launcher;

import android.util.Log;

import tasks.TaskFailureListener;

/** Logs a failed games request. */
public final class ErrorCallback implements TaskFailureListener {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        Log.w("ErrorCallback", "Games request failed", exception);
    }
}
