// Stand-in for the Maps SDK of Google Play services (the map and Street View renderer): a link
// from one panorama to the next.
package com.google.android.gms.maps.model;

/**
 * Has no panoId or bearing, unlike the real link.
 */
public final class StreetViewPanoramaLink {
}
