package ads;

/**
 * Whether the player runs ad-free. While set, the game skips saving and submitting scores.
 */
public final class AdConsent {
    /**
     * Static, so one value holds for the whole process.
     */
    public static boolean adFree;

    private AdConsent() {
    }
}
