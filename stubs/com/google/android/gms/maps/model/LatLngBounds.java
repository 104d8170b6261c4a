// Stand-in for the Maps SDK of Google Play services (the map and Street View renderer): a
// rectangle given by its corners. Nothing here reads one.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    /**
     * Keeps no corners and skips the real class's check that southwest lies south of northeast.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
    }
}
