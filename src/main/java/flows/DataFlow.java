package flows;

/** The store's current value, as the store hands it out. */
public final class DataFlow {
}
