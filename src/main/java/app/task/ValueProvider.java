/*
 * Supplies one value on request, which callers receive as Object.
 */
package app.task;

public interface ValueProvider {
    Object getValue();
}
