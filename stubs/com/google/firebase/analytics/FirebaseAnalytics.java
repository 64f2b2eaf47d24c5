// Stand-in for Firebase Analytics: keeps each logged event with its parameters and writes it to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final List<Pair<String, Bundle>> events = new ArrayList<>();

    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
    }

    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Events are only kept in memory and logged here; Firebase Analytics queues them for upload
     * instead.
     */
    public void logEvent(String name, Bundle params) {
        events.add(Pair.create(name, new Bundle(params)));
        Log.i("FirebaseAnalytics", name + " " + params);
    }
}
