// Stand-in for the Maps SDK of Google Play services (the map and Street View renderer): the map's
// controls.
package com.google.android.gms.maps;

public final class UiSettings {
    boolean zoomControlsEnabled;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
