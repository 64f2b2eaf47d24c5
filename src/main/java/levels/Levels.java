package levels;

public final class Levels {
    /** Android log priorities VERBOSE (2) to ERROR (6) give 0 to 4; any other level gives 5. */
    public static int ordinal(int level) {
        // For example, 4 gives 2, while 7 and 0 both give 5.
        return level >= 2 && level <= 6 ? level - 2 : 5;
    }
}
