package adrequest;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

/** Collects the test devices and mediation extras of an ad request. */
public final class RequestBuilder {
    /**
     * Callers fill both in place. The lists are final, but their contents change.
     */
    public final List<String> testDevices = new ArrayList<>();
    public final Bundle networkExtras = new Bundle();

    /** A copy, so later changes to this builder leave the built request as it was. */
    public AdRequest build() {
        return new AdRequest(new Bundle(networkExtras), new ArrayList<>(testDevices));
    }
}
