/*
 * Binder interface type that PlaceDetectionClient returns from createServiceInterface.
 */
package com.google.android.gms.location.places.internal;

import android.os.IInterface;

public interface PlaceDetectionService extends IInterface {
}
