/*
 * An interface with no methods; any class can implement it freely.
 */
package connection;

public interface ConnectionFailedListener {}
