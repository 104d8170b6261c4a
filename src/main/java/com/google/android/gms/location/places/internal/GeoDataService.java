package com.google.android.gms.location.places.internal;

import android.os.IInterface;

/**
 * GeoDataClient's queryLocalInterface and the proxy use the same descriptor string for this
 * interface.
 */
public interface GeoDataService extends IInterface {
}
