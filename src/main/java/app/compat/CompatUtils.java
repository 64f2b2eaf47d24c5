/*
 * Thin static wrappers over platform calls for class loading and lock-screen display.
 */
package app.compat;

import android.app.Activity;

import dalvik.system.DelegateLastClassLoader;

public abstract class CompatUtils {
    public static void init() {}

    public static DelegateLastClassLoader createLoader(ClassLoader parent, String dexPath) {
        // Classes are looked up in dexPath before the parent loader.
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void showOverLockScreen(Activity activity) {
        activity.setShowWhenLocked(true);
    }
}
