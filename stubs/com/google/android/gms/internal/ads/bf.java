// Stand-in for the ads SDK's ad manager: counts the calls to b0.
package com.google.android.gms.internal.ads;

public final class bf {
    public int calls;

    public synchronized void b0() {
        calls++;
    }
}
