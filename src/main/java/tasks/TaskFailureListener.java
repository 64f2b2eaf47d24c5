/*
 * Declares a callback that receives the exception a task finished with.
 */
package tasks;

public interface TaskFailureListener {
    void onFailure(Exception exception);
}
