// Stand-in for the Maps SDK of Google Play services (the map and Street View renderer): a marker
// on the map.
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    @Override
    public String toString() {
        return options.toString();
    }
}
