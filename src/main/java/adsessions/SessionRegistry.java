/*
 * Maps session ids to Yt objects; starting a session under an id already present replaces the
 * earlier entry.
 */
package adsessions;

import com.google.android.gms.internal.ads.Yt;
import java.util.HashMap;

public final class SessionRegistry {
    public final HashMap<String, Yt> sessions = new HashMap<>();

    public static void startSession(SessionRegistry registry, String id) {
        registry.sessions.put(id, new Yt());
    }
}
