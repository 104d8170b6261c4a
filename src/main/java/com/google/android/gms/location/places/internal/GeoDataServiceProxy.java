/*
 * Wraps a remote IBinder as a GeoDataService, giving BaseProxy the same descriptor that
 * GeoDataClient checks locally first.
 */
package com.google.android.gms.location.places.internal;

import android.os.IBinder;

import com.google.android.gms.internal.places.BaseProxy;

public final class GeoDataServiceProxy extends BaseProxy implements GeoDataService {
    GeoDataServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.places.internal.IGooglePlacesService");
    }
}
