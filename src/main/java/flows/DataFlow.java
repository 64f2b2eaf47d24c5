package flows;

/** What a value store hands out as its data; TypedHolder.getData passes it on. */
public final class DataFlow {
}
