/*
 * An empty class: it has no state and no methods beyond the default constructor.
 */
package config;

public final class OpenConfiguration {}
