/*
 * Declares a paused call that is resumed with a result or cancelled with a cause.
 */
package suspension;

public interface SuspendedCall {
    void resume(Object result);

    void cancel(Throwable cause);
}
