package storage;

import coroutines.Resumption;
import flows.DataFlow;
import functions.Lambda2;

/** A value in memory; the transform gets the current value and its result replaces it. */
public final class MemoryValueStore implements ValueStore {
    private final DataFlow data;

    public MemoryValueStore(Object initial) {
        data = new DataFlow(initial);
    }

    @Override
    public synchronized Object updateData(Lambda2 transform, Resumption continuation) {
        return data.value = transform.invoke(data.value, continuation);
    }

    @Override
    public DataFlow getData() {
        return data;
    }
}
