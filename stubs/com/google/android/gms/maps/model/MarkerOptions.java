// Stand-in for the Maps SDK of Google Play services (the map and Street View renderer): what a
// new marker shows.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    /**
     * May stay null, while the real map rejects such options in addMarker.
     */
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    @Override
    public String toString() {
        return "Marker \"" + title + "\" at " + position + (icon == null ? "" : ", " + icon.name);
    }
}
