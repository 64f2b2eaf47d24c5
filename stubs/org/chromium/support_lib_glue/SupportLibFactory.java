// Stand-in for the WebView provider's support-library factory: reports the features it was given; its handlers keep the names of the methods called through them.
package org.chromium.support_lib_glue;

import android.webkit.WebView;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.List;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public final class SupportLibFactory implements WebViewProviderFactoryBoundaryInterface {
    public final String[] features;
    public final List<String> calls = new ArrayList<>();

    public SupportLibFactory(String... features) {
        this.features = features;
    }

    @Override
    public InvocationHandler createWebView(WebView webView) {
        return recorder("provider.");
    }

    @Override
    public InvocationHandler getStatics() {
        return recorder("statics.");
    }

    @Override
    public String[] getSupportedFeatures() {
        return features;
    }

    private InvocationHandler recorder(String prefix) {
        return (proxy, method, args) -> {
            calls.add(prefix + method.getName());
            return null;
        };
    }
}
