// Stand-in for the measurement SDK's client: e holds (listener, wrapper) pairs, i the remote service when bound, f queues work for later.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class g0_2 {
    public final ArrayList e = new ArrayList();
    public MeasurementRemote i;
    public final List<Object> queued = new ArrayList<>();

    public synchronized void f(h0 work) {
        queued.add(work);
    }
}
