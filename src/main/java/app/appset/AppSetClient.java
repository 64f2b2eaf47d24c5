/*
 * Adapts the generic base client to the app set service by overriding its hooks. Each hook returns
 * a fixed value: the service descriptor, the start action, the minimum APK version, the feature
 * list, and two true flags. The constructor forwards everything to the base class.
 * createServiceInterface turns a connected binder into an AppSetServiceProxy.
 */
package app.appset;

import apifeatures.ApiFeatures;
import client.BaseClient;
import connection.ConnectionCallbacks;
import connection.ConnectionFailedListener;
import feature.Feature;
import settings.ClientSettings;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class AppSetClient extends BaseClient {
    @Override
    public final int getMinApkVersion() {
        return 212800000;
    }

    // Uses the local interface when the binder lives in this process, otherwise wraps the remote binder.
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields a null interface instead of a proxy that wraps nothing.
        if (iBinder == null) {
            return null;
        }
        // The descriptor here is the same string getServiceDescriptor returns, so the lookup and
        // the reported descriptor stay in step.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        return localInterface instanceof AppSetServiceProxy ? (AppSetServiceProxy) localInterface : new AppSetServiceProxy(iBinder);
    }

    @Override
    public final Feature[] getFeatures() {
        return ApiFeatures.features;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }

    @Override
    public final boolean isAutoStartEnabled() {
        return true;
    }

    /**
     * Passes every argument unchanged to the base constructor and adds no state of its own.
     */
    public AppSetClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, serviceId, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
