package apicalls;

import calls.ClientCall;

/** A call for the games service and the key of the API method it stands for. */
public final class ApiRequest {
    public ClientCall call;
    public int methodKey;

    public static ApiRequest builder() {
        return new ApiRequest();
    }

    /**
     * Returns the same instance, so fields set before or after build both apply.
     */
    public ApiRequest build() {
        return this;
    }
}
