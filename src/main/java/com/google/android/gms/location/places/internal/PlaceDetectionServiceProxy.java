/*
 * Wraps a remote IBinder as a PlaceDetectionService, giving BaseProxy the descriptor that
 * PlaceDetectionClient checks locally first.
 */
package com.google.android.gms.location.places.internal;

import android.os.IBinder;

import com.google.android.gms.internal.places.BaseProxy;

public final class PlaceDetectionServiceProxy extends BaseProxy implements PlaceDetectionService {
    PlaceDetectionServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.places.internal.IGooglePlaceDetectionService");
    }
}
