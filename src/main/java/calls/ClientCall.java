package calls;

/** Work done against a remote.RemoteClient; it completes the given tasks.TaskSource. */
public interface ClientCall {
    /**
     * Both arguments are Object, and the callee casts them to the client and the task source.
     */
    void invoke(Object client, Object source);
}
