package updates;

import coroutines.Resumption;
import functions.Lambda2;

/** Runs the caller's transform on the store's current value. */
public final class UpdateStep implements Lambda2 {
    private final Lambda2 transform;

    /**
     * The completion argument is not kept.
     */
    public UpdateStep(Lambda2 transform, Resumption completion) {
        this.transform = transform;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        // Returns whatever the transform returns, unchanged.
        return transform.invoke(value, continuation);
    }
}
