// Stand-in for the Maps SDK of Google Play services (the map and Street View renderer): makes
// camera moves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /**
     * Works before any map is ready, unlike the real factory, which throws until Maps is
     * initialized.
     */
    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng);
    }
}
