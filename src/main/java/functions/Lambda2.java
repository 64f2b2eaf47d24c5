/*
 * A function that takes two objects and returns an object.
 */
package functions;

public interface Lambda2 {
    Object invoke(Object first, Object second);
}
