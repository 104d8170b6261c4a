// Stand-in for the Maps SDK of Google Play services (the map and Street View renderer), which no
// machine here has: no tiles are drawn; the map shows its state as plain text instead (its type,
// its camera target and each marker with its title).
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;
    private static final String[] MAP_TYPE_NAMES = {"None", "Normal", "Satellite", "Terrain", "Hybrid"};

    private final TextView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    private CameraUpdate camera;

    GoogleMap(TextView view) {
        this.view = view;
        show();
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        show();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        show();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        show();
    }

    public void clear() {
        markers.clear();
        show();
    }

    private void show() {
        // Zoom-control text changes only when another call here redraws, because
        // setZoomControlsEnabled alone does not redraw; the real map shows the controls at once.
        StringBuilder text = new StringBuilder("Map type: ").append(MAP_TYPE_NAMES[mapType])
                .append("\nCamera: ").append(camera == null ? "not moved" : camera.target)
                .append(uiSettings.zoomControlsEnabled ? "\nZoom controls shown" : "");
        for (Marker marker : markers) {
            text.append('\n').append(marker);
        }
        view.setText(text);
    }
}
