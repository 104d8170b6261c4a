// Stand-in for the Maps SDK of Google Play services (the map and Street View renderer): no imagery
// is drawn; the panorama shows its position as plain text, and reports each new position to the
// change listener later on the main looper, as the real one does once the panorama has loaded.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLink;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public final class StreetViewPanorama {
    private final TextView view;
    private OnStreetViewPanoramaChangeListener changeListener;

    StreetViewPanorama(TextView view) {
        this.view = view;
    }

    public void setPosition(LatLng position) {
        view.setText("Street View at " + position);
        // Always reports a location with no links, even where the real service finds no panorama
        // and reports null.
        final StreetViewPanoramaLocation location = new StreetViewPanoramaLocation(new StreetViewPanoramaLink[0]);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (changeListener != null) {
                    changeListener.onStreetViewPanoramaChange(location);
                }
            }
        });
    }

    public void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeListener listener) {
        changeListener = listener;
    }

    public interface OnStreetViewPanoramaChangeListener {
        void onStreetViewPanoramaChange(StreetViewPanoramaLocation location);
    }
}
