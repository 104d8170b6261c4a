// Stand-in for the Maps SDK of Google Play services (the map and Street View renderer): a marker
// icon.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final String name;

    BitmapDescriptor(String name) {
        this.name = name;
    }
}
