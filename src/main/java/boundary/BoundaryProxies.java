package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryProxies {
    /** The boundary interface implemented by the handler from the other side. */
    public static Object create(Class type, InvocationHandler handler) {
        // Uses the interface's own class loader. type must be an interface, or Proxy throws
        // IllegalArgumentException.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, handler);
    }
}
