package adsutil;

/** Ad settings that depend on the installed build. */
public final class AdsConfig {
    /**
     * Process-wide, and false until something sets it.
     */
    public static boolean debuggable;
}
