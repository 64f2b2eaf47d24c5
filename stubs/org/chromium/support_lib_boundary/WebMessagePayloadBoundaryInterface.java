// Stand-in for the WebView support library's boundary interface (implemented across the boundary through proxies).
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
