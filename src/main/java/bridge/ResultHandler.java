/*
 * Single-method callback that receives one LoadResult.
 */
package bridge;

import loading.LoadResult;

public interface ResultHandler {
    void handle(LoadResult result);
}
