// Stand-in for the Maps SDK of Google Play services (the map and Street View renderer).
package com.google.android.gms.maps;

public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
