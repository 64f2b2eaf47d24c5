// Stand-in for the remote measurement service: keeps the listener wrappers registered with it.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;

public final class MeasurementRemote {
    public final List<e0_2> listeners = new ArrayList<>();

    public synchronized void registerOnMeasurementEventListener(e0_2 wrapper) throws RemoteException {
        listeners.add(wrapper);
    }
}
