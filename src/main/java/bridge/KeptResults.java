package bridge;

import java.util.ArrayList;
import java.util.List;
import loading.LoadResult;

public final class KeptResults implements ResultHandler {
    public final List<LoadResult> results = new ArrayList<>();

    @Override
    public synchronized void handle(LoadResult result) {
        results.add(result);
    }
}
