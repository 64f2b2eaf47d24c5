/*
 * Declares an empty base class for fetch result callbacks, with no members.
 */
package sessions;

public class FetchResultCallback {
}
