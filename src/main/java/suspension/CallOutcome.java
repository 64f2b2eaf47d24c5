package suspension;

/** Keeps how the call ended. */
public final class CallOutcome implements SuspendedCall {
    public volatile Object result;
    public volatile boolean cancelled;

    @Override
    public void resume(Object result) {
        this.result = result;
    }

    @Override
    public void cancel(Throwable cause) {
        cancelled = true;
    }
}
