/*
 * Declares a callback that is handed a LoadResult through onResult.
 */
package listeners;

import loading.LoadResult;

public interface LoadResultListener {
    void onResult(LoadResult result);
}
