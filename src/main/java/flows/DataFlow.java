package flows;

/** The store's current value. */
public final class DataFlow {
    public volatile Object value;

    public DataFlow(Object value) {
        this.value = value;
    }
}
