package results;

/** A call's result that is a failure. */
public final class Failures {
    public final Throwable exception;

    private Failures(Throwable exception) {
        this.exception = exception;
    }

    /**
     * The only way to build one; it takes any throwable, null included.
     */
    public static Failures create(Throwable exception) {
        return new Failures(exception);
    }
}
