/*
 * Declares an empty settings class with no fields or methods.
 */
package settings;

public final class ClientSettings {}
