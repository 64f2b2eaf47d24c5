package coroutines;

/** The caller's continuation; the in-memory store never suspends, so nothing is called on it. */
public class Resumption {
}
