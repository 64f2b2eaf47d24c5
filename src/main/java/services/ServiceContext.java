/*
 * Declares a source of the ServiceLog that callers write through.
 */
package services;

public interface ServiceContext {
    ServiceLog getLog();
}
