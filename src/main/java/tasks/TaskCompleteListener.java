/*
 * Declares a callback that receives the task itself once it completes, whether it succeeded or
 * not.
 */
package tasks;

public interface TaskCompleteListener {
    void onComplete(TaskHandle task);
}
