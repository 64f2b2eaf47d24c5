/*
 * requireNonNull returns its argument so that a check can sit inside an assignment. requireParam
 * builds its message from the name, for example "id must not be null".
 */
package util;

/** Null checks and a null-safe equality. */
public final class Checks {
    private Checks() {
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void requireParam(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static boolean areEqual(Object a, Object b) {
        // Two nulls count as equal; otherwise a's equals decides.
        return a == null ? b == null : a.equals(b);
    }
}
