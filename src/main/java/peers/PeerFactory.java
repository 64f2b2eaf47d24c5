/*
 * Wraps its boundary object in a new ReplyProxy each time it is called. The cast throws
 * ClassCastException when boundary is not a JsReplyProxyBoundaryInterface.
 */
package peers;

import java.util.concurrent.Callable;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import webcompat.ReplyProxy;

public final class PeerFactory implements Callable<Object> {
    public final Object boundary;
    public final int kind;

    public PeerFactory(Object boundary, int kind) {
        this.boundary = boundary;
        this.kind = kind;
    }

    /** Kind 5, the only one: the reply proxy's peer. */
    @Override
    public Object call() {
        return new ReplyProxy((JsReplyProxyBoundaryInterface) boundary);
    }
}
