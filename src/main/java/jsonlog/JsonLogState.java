package jsonlog;

public final class JsonLogState {
    public static final Object lock = new Object();
}
