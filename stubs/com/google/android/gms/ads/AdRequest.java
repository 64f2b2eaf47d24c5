// Stand-in for the Mobile Ads ad request: the mediation extras and test devices it was built with.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.List;

public final class AdRequest {
    public final Bundle networkExtras;
    public final List<String> testDevices;

    public AdRequest(Bundle networkExtras, List<String> testDevices) {
        this.networkExtras = networkExtras;
        this.testDevices = testDevices;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapter) {
        return networkExtras.getBundle(adapter.getName());
    }
}
