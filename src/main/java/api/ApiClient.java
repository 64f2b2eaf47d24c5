package api;

import apicalls.ApiRequest;
import tasks.TaskHandle;

public interface ApiClient {
    /** Runs the request's call and returns its task. */
    TaskHandle execute(int kind, ApiRequest request);
}
