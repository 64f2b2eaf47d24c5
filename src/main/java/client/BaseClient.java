/*
 * Base for a client of a bound service. The constructor only stores the context, looper, service
 * id, settings and the two connection listeners. Each subclass must answer the abstract questions:
 * the minimum APK version, how to turn the service's binder into its interface, the supported
 * features, the service descriptor and start action, whether Google Play services are required,
 * and whether the client starts automatically. The shown code has no connection logic; it only
 * stores values and declares the methods.
 */
package client;

import connection.ConnectionCallbacks;
import connection.ConnectionFailedListener;
import feature.Feature;
import settings.ClientSettings;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class BaseClient {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ClientSettings settings;
    public final ConnectionCallbacks connectionCallbacks;
    public final ConnectionFailedListener connectionFailedListener;

    public BaseClient(Context context, Looper looper, int serviceId, ClientSettings settings, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.settings = settings;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    public abstract int getMinApkVersion();

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract Feature[] getFeatures();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract boolean requiresGooglePlayServices();

    public abstract boolean isAutoStartEnabled();
}
