// Stand-in for the Google Mobile Ads entry point: counts initialisations and keeps the request configuration.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static int initializeCalls;
    private static RequestConfiguration configuration = new RequestConfiguration.Builder().build();

    public static String getVersion() {
        return "0.0 (stand-in)";
    }

    /**
     * The listener runs at once with an empty status, whereas the SDK calls it after initialising
     * asynchronously.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initializeCalls++;
        listener.onInitializationComplete(new InitializationStatus());
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        configuration = requestConfiguration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return configuration;
    }
}
