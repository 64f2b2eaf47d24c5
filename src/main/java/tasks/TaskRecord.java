/*
 * Holds one result-or-exception outcome and the listeners waiting for it. TaskSource completes it
 * through finish. All three listener methods go through whenComplete, which queues a hand-off to
 * the listener's executor while the task is incomplete and hands off at once afterwards. State is
 * guarded by the task's monitor, but hand-offs happen outside it.
 */
package tasks;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * The task implementation. Each listener runs on its executor once the task is complete, at once
 * when it already is.
 */
public final class TaskRecord<T> extends Task<T> {
    /**
     * Nothing in this class sets it, but when it is set, isSuccessful is false and getResult
     * throws CancellationException.
     */
    public boolean canceled;
    private boolean complete;
    private T result;
    private Exception exception;
    /**
     * Each entry hands one listener to its executor. finish drains the list.
     */
    private final ArrayList<Runnable> waiting = new ArrayList<>();

    @Override
    public synchronized boolean isSuccessful() {
        // A task finished with setResult(null) counts as successful, with a null result.
        return complete && !canceled && exception == null;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public synchronized T getResult() {
        // The checks run in order: incomplete, then canceled, then failed. A task that is both
        // canceled and failed therefore throws CancellationException.
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (canceled) {
            throw new CancellationException("Task is already canceled.");
        }
        if (exception != null) {
            // The original exception reaches callers as the cause of the RuntimeException.
            throw new RuntimeException(exception);
        }
        return result;
    }

    @Override
    public <X extends Throwable> T getResult(Class<X> type) throws X {
        final Exception e = getException();
        // For example, a task that failed with an IOException rethrows it as-is when the type is
        // IOException.class. Any other type falls through to getResult, which wraps it. An
        // incomplete task has a null exception and so reaches IllegalStateException.
        if (type.isInstance(e)) {
            throw type.cast(e);
        }
        return getResult();
    }

    @Override
    public TaskHandle<T> addOnCompleteListener(Executor executor, TaskCompleteListener listener) {
        return whenComplete(executor, () -> listener.onComplete(this));
    }

    @Override
    public TaskHandle<T> addSuccessListener(Executor executor, TaskSuccessListener listener) {
        return whenComplete(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
    }

    @Override
    public TaskHandle<T> addFailureListener(Executor executor, TaskFailureListener listener) {
        return whenComplete(executor, () -> {
            // A canceled task with no exception never reaches failure listeners.
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }

    private TaskHandle<T> whenComplete(Executor executor, Runnable action) {
        synchronized (this) {
            // The completion check and the queueing share one lock, so a listener is either queued
            // before finish takes its snapshot or sees complete set, and is handed off exactly
            // once.
            if (!complete) {
                waiting.add(() -> executor.execute(action));
                return this;
            }
        }
        executor.execute(action);
        return this;
    }

    final void finish(T value, Exception error) {
        final ArrayList<Runnable> listeners;
        synchronized (this) {
            result = value;
            exception = error;
            complete = true;
            // The listeners are copied and cleared under the lock and then run outside it, so no
            // executor is called while the lock is held.
            listeners = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
