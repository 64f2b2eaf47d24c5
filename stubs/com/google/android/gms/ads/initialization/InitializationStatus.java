// Stand-in for the Mobile Ads initialisation status (no mediation adapters here).
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
