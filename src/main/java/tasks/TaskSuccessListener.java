/*
 * Declares a callback that receives a successful task's result, which may be null.
 */
package tasks;

public interface TaskSuccessListener {
    void onSuccess(Object result);
}
