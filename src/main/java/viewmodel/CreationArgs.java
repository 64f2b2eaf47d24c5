/*
 * Declares an empty argument holder handed to ModelInitializer factories.
 */
package viewmodel;

public class CreationArgs {
}
