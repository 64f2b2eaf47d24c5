package webcompat;

import java.util.Arrays;

public enum Features {
    MESSAGE_PAYLOAD("WEB_MESSAGE_GET_MESSAGE_PAYLOAD");

    /** The WebView provider's factory; none means no feature is supported. */
    public static ProviderFactory provider;
    private final String name;

    Features(String name) {
        this.name = name;
    }

    public boolean isSupported() {
        // The provider's list is compared with the name given here, not with the constant's own
        // name.
        return provider != null && Arrays.asList(provider.getProviderFeatures()).contains(name);
    }
}
