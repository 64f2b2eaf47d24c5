// Stand-in for the measurement SDK's event-listener wrapper: holds the listener.
package com.google.android.gms.internal.measurement;

import analytics.EventListener;

public final class e0_2 {
    public final EventListener listener;

    public e0_2(EventListener listener) {
        this.listener = listener;
    }
}
