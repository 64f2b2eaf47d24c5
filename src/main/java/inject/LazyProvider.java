package inject;

import java.util.function.Supplier;

/** Asks its supplier on the first get and keeps the value. */
public final class LazyProvider {
    private final Supplier<?> supplier;
    private Object value;

    /**
     * This class keeps no supplier of its own; the caller's one is used.
     */
    public LazyProvider(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    public synchronized Object get() {
        // A null from the supplier is not kept, so the next get asks again.
        if (value == null) {
            value = supplier.get();
        }
        return value;
    }
}
