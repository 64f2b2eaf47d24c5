/*
 * Declares a callback whose onCanceled method takes no arguments.
 */
package tasks;

public interface TaskCanceledListener {
    void onCanceled();
}
