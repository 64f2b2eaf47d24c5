package tasks;

/** Completes its task with a result or an exception. */
public final class TaskSource<T> {
    private final TaskRecord<T> task = new TaskRecord<>();

    /**
     * The same task on every call.
     */
    public TaskRecord<T> getTask() {
        return task;
    }

    /**
     * Completes with no exception; null is a valid result.
     */
    public void setResult(T result) {
        task.finish(result, null);
    }

    public void setException(Exception exception) {
        task.finish(null, exception);
    }
}
