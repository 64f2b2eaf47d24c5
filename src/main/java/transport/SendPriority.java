/*
 * Declares the priority levels for transport events; DEFAULT is the only one.
 */
package transport;

public enum SendPriority {
    DEFAULT
}
