/*
 * Holds a mode, level and value snapshot built from a WindowState; mode 3 means locked, and only
 * mode 1 copies the window's value and level.
 */
package app.compat;

import window.WindowState;

public final class LockState {

    public int mode = 0;
    public int level = 0;
    public int value = 0;

    public LockState() {}

    /**
     * Parameters run mode, value, level, unlike the field order.
     */
    public LockState(int mode, int value, int level) {
        this.mode = mode;
        this.value = value;
        this.level = level;
    }

    // Assigns the fields in declaration order; the flag only selects this overload.
    public LockState(int mode, int level, int value, boolean declarationOrder) {
        this.mode = mode;
        this.level = level;
        this.value = value;
    }

    public boolean isLocked() {
        return this.mode == 3;
    }

    public static LockState fromState(WindowState s) {
        // Checks run in this order, so locked wins over secure or unlocked flags.
        if (s.locked)           return new LockState(3, 0, 0);
        else if (s.secure)      return new LockState(2, 0, 0);
        else if (s.unlocked)    return new LockState(0, 0, 0);
        else                    return new LockState(1, s.value, s.level);
    }

}
