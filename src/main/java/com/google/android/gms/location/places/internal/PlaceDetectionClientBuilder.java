/*
 * Builds a PlaceDetectionClient for Places2.placeDetectionApi from the context, looper, settings
 * and callbacks, plus the context's package name.
 */
package com.google.android.gms.location.places.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.location.places.PlacesOptions;

public final class PlaceDetectionClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // A non-null argument of another type throws ClassCastException; a PlacesOptions value
        // does not affect the client built.
        PlacesOptions placesOptions = (PlacesOptions) obj;
        if (placesOptions == null) {
            // Default options are built but not passed on to the client.
            new PlacesOptions.PlacesOptionsBuilder();
            PlacesOptions.PlacesOptionsBuilder.createDefault();
        }
        // Read from the context, so the client's PlacesParams names the app that built it.
        String packageName = context.getPackageName();
        return new PlaceDetectionClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener, packageName, (byte) 0);
    }
}
