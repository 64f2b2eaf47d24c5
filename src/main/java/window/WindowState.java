/*
 * Holds mutable window flags and two integer values, all public.
 */
package window;

public final class WindowState {
    public boolean locked, secure, unlocked;
    public int value, level;
}
