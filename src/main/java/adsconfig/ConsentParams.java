package adsconfig;

import adrequest.RequestBuilder;
import app.adapter.TypedHolder;

import com.google.android.gms.ads.AdRequest;

/** The ad request that the consent answer adjusts; request is a TypedHolder of kind 7. */
public final class ConsentParams {
    public final TypedHolder request;

    public ConsentParams(TypedHolder request) {
        this.request = request;
    }

    public AdRequest build() {
        // request's target must be a RequestBuilder. Each call builds a fresh copy.
        return ((RequestBuilder) request.target).build();
    }
}
