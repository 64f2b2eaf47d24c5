// Stand-in for Play services' ApiException: a failed call, with the status message when there is one.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
