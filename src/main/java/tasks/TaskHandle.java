package tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

/** A result that arrives later. TaskRecord is the implementation and TaskSource completes it. */
public abstract class TaskHandle<T> {
    public abstract boolean isSuccessful();

    public abstract Exception getException();

    /**
     * Completion, canceling and failure each throw here; see TaskRecord.
     */
    public abstract T getResult();

    /** Throws the task's exception when it is an X. */
    public abstract <X extends Throwable> T getResult(Class<X> type) throws X;

    /**
     * Adding returns the same handle, so calls can be chained.
     */
    public abstract TaskHandle<T> addOnCompleteListener(Executor executor, TaskCompleteListener listener);

    public abstract TaskHandle<T> addSuccessListener(Executor executor, TaskSuccessListener listener);

    public abstract TaskHandle<T> addFailureListener(Executor executor, TaskFailureListener listener);

    /** Runs the listener on the main thread. */
    public final TaskHandle<T> addOnCompleteListener(Activity activity, TaskCompleteListener listener) {
        // The activity only selects this overload and is not used further.
        return addOnCompleteListener(MainExecutors.MAIN_THREAD, listener);
    }
}
