// Stand-in for the Maps SDK of Google Play services (the map and Street View renderer): makes
// marker icons.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /**
     * Works before Maps is initialized, unlike the real factory, which throws then.
     */
    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor("default marker");
    }
}
