// Stand-in for an ads SDK receiver: keeps the values handed to c.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class Wd {
    public final List<zzarn> received = new ArrayList<>();

    public synchronized void c(zzarn value) {
        received.add(value);
    }
}
