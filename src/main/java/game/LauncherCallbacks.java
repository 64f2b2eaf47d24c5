package game;

/**
 * What the game asks of its launcher: ads, scores and achievements.
 */
public interface LauncherCallbacks {
    void initializeAds();

    /**
     * Each id is passed on exactly as the game gives it.
     */
    void submitScore(String leaderboardId);

    void unlockAchievement(String achievementId);

    void incrementAchievement(String achievementId);
}
