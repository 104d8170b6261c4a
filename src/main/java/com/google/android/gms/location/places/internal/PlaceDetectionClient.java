/*
 * Client for the place detection service, built by PlaceDetectionClientBuilder. It mirrors
 * GeoDataClient but passes 67 to GmsClient and uses the place detection action and descriptor.
 * GmsClient gets the start action, descriptor and minimum APK version from it, and
 * createServiceInterface turns the bound IBinder into a PlaceDetectionService. Construction reads
 * the default locale once and stores it both in its own field and in PlacesParams.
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

public final class PlaceDetectionClient extends GmsClient {
    private final Locale locale;
    private final PlacesParams placesParams;

    private PlaceDetectionClient(Context context, Looper looper, ClientSettings clientSettings,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener, String packageName) {
        super(context, looper, 67, clientSettings, connectionCallbacks, connectionFailedListener);
        // Read once, so later changes to the default locale do not reach this client.
        this.locale = Locale.getDefault();
        // A missing account in ClientSettings gives a null account name.
        this.placesParams = new PlacesParams(packageName, this.locale, clientSettings.getAccount() != null ? clientSettings.getAccount().name : null);
    }

    /**
     * The unused byte argument lets the builder reach the private constructor.
     */
    PlaceDetectionClient(Context context, Looper looper, ClientSettings clientSettings,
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
        return "com.google.android.gms.location.places.PlaceDetectionApi";
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.location.places.internal.IGooglePlaceDetectionService";
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.places.internal.IGooglePlaceDetectionService");
        // A same-process binder is used directly; a remote one is wrapped in
        // PlaceDetectionServiceProxy.
        return queryLocalInterface instanceof PlaceDetectionService ? queryLocalInterface : new PlaceDetectionServiceProxy(iBinder);
    }
}
