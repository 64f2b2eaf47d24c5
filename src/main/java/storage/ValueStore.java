/*
 * Declares a store whose value is read as a flow and changed by a transform.
 */
package storage;

import coroutines.Resumption;
import flows.DataFlow;
import functions.Lambda2;

public interface ValueStore {
    Object updateData(Lambda2 transform, Resumption continuation);

    DataFlow getData();
}
