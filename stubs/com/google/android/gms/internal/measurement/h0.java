// Stand-in for queued measurement work (kind 2: register the wrapper once the service is up); it holds its parts.
package com.google.android.gms.internal.measurement;

public final class h0 {
    public final g0_2 client;
    public final e0_2 wrapper;
    public final int kind;

    public h0(g0_2 client, e0_2 wrapper, int kind) {
        this.client = client;
        this.wrapper = wrapper;
        this.kind = kind;
    }
}
