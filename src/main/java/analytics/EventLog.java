package analytics;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

/** Keeps the names of the events it hears. */
public final class EventLog implements EventListener {
    public final List<String> names = new ArrayList<>();

    @Override
    public synchronized void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        names.add(name);
    }
}
