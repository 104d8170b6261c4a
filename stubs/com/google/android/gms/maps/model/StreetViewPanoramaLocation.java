// Stand-in for the Maps SDK of Google Play services (the map and Street View renderer): a loaded
// panorama, with its links to its neighbours.
package com.google.android.gms.maps.model;

public final class StreetViewPanoramaLocation {
    /**
     * Only links, with no position or panoId as in the real class.
     */
    public final StreetViewPanoramaLink[] links;

    public StreetViewPanoramaLocation(StreetViewPanoramaLink[] links) {
        this.links = links;
    }
}
