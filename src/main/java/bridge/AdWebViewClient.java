package bridge;

import android.util.Log;
import transport.ScheduleCallback;

public final class AdWebViewClient implements ScheduleCallback {
    public final int kind;

    public AdWebViewClient(int kind) {
        this.kind = kind;
    }

    /** Kind 2, the only one: a session event that could not be scheduled is logged. */
    @Override
    public void onSchedule(Exception error) {
        // A null error means the event was scheduled, and then nothing is logged.
        if (error != null) {
            Log.e("SessionEvents", "Error logging session event", error);
        }
    }
}
