/*
 * Client for the geo data service, created by GeoDataClientBuilder. It gives GmsClient the start
 * action, interface descriptor and minimum APK version. It turns the bound IBinder into a
 * GeoDataService, using a same-process implementation when one exists and wrapping the binder in
 * GeoDataServiceProxy otherwise. At construction it records the package name, default locale and
 * account name in PlacesParams.
 */
package com.google.android.gms.location.places.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import java.util.Locale;

public final class GeoDataClient extends GmsClient {
    private final PlacesParams placesParams;

    private GeoDataClient(Context context, Looper looper, ClientSettings clientSettings,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener, String packageName) {
        super(context, looper, 65, clientSettings, connectionCallbacks, connectionFailedListener);
        // A ClientSettings without an account yields a null account name rather than a failure.
        this.placesParams = new PlacesParams(packageName, Locale.getDefault(), clientSettings.getAccount() != null ? clientSettings.getAccount().name : null);
    }

    /**
     * The unused byte argument gives the builder a package-private entry point while the full
     * constructor stays private.
     */
    GeoDataClient(Context context, Looper looper, ClientSettings clientSettings,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener, String packageName, byte b) {
        this(context, looper, clientSettings, connectionCallbacks, connectionFailedListener, packageName);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.location.places.GeoDataApi";
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.location.places.internal.IGooglePlacesService";
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.places.internal.IGooglePlacesService");
        // queryLocalInterface returns the local object only when the service runs in this process;
        // otherwise calls go through the proxy.
        return queryLocalInterface instanceof GeoDataService ? queryLocalInterface : new GeoDataServiceProxy(iBinder);
    }
}
