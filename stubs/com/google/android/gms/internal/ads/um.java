// Stand-in for the ads SDK's web message listener: b holds its ad-session registry.
package com.google.android.gms.internal.ads;

public final class um {
    public final Object b;

    public um(Object b) {
        this.b = b;
    }
}
