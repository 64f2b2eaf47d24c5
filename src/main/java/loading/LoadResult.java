/*
 * Declares an empty base class for load results, with no members.
 */
package loading;

public class LoadResult {
}
