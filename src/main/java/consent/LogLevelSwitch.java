package consent;

public final class LogLevelSwitch {
    /** Logger index per Levels.ordinal: 1 verbose, 2 error, 3 warning, 4 info, 0 debug. */
    public static final int[] LEVELS = {1, 0, 4, 3, 2, 0};
}
