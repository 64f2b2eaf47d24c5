// Stand-in for the Play Games service: per account it keeps the best score sent to each leaderboard,
// the unlocked achievements and the steps of incremented ones, the popup view and gravity, and answers
// with intents for its leaderboard and achievements screens.
package com.google.android.gms.games;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;
import java.util.HashSet;

public final class GamesService {
    public static final String ACTION_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD",
            ACTION_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS",
            EXTRA_LEADERBOARD_ID = "leaderboardId";
    private static final HashMap<String, GamesService> ACCOUNTS = new HashMap<>();
    public final HashMap<String, Long> scores = new HashMap<>();
    public final HashSet<String> unlocked = new HashSet<>();
    public final HashMap<String, Integer> steps = new HashMap<>();
    public View popupView;
    public int popupGravity;

    public static synchronized GamesService forAccount(String email) {
        return ACCOUNTS.computeIfAbsent(email, e -> new GamesService());
    }

    public synchronized void submitScore(String leaderboardId, long score) {
        scores.merge(leaderboardId, score, Math::max);
    }

    public synchronized Long loadScore(String leaderboardId) {
        return scores.get(leaderboardId);
    }

    public synchronized void unlock(String achievementId) {
        unlocked.add(achievementId);
    }

    public synchronized void increment(String achievementId, int count) {
        steps.merge(achievementId, count, Integer::sum);
    }

    public Intent leaderboardIntent(String leaderboardId) {
        return new Intent(ACTION_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
    }

    public Intent achievementsIntent() {
        return new Intent(ACTION_ACHIEVEMENTS);
    }

    public void attach(View view) {
        popupView = view;
    }

    public void setPopupGravity(int gravity) {
        popupGravity = gravity;
    }
}
