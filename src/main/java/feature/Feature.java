/*
 * An empty final class with no fields and no methods.
 */
package feature;

public final class Feature {}
