/*
 * Declares a WebView provider that creates per-WebView providers, exposes its statics and lists
 * the feature names that Features.isSupported searches.
 */
package webcompat;

import android.webkit.WebView;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface ProviderFactory {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    String[] getProviderFeatures();

    StaticsBoundaryInterface getStatics();
}
