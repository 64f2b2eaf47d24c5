/*
 * An empty interface that declares no methods, so implementing it needs nothing.
 */
package connection;

public interface ConnectionCallbacks {}
