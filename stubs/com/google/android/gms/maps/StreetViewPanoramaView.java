// Stand-in for the Maps SDK of Google Play services (the map and Street View renderer): a view
// that holds one StreetViewPanorama, shown as plain text, and hands it on later on the main
// looper. It has nothing to pause or free, so the other lifecycle calls do nothing.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StreetViewPanoramaView extends FrameLayout {
    private StreetViewPanorama panorama;

    public StreetViewPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        addView(view);
        panorama = new StreetViewPanorama(view);
    }

    public void getStreetViewPanoramaAsync(final OnStreetViewPanoramaReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onStreetViewPanoramaReady(panorama);
            }
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    /**
     * Writes nothing to outState, so a recreated view starts over, unlike the real view, which
     * saves its panorama state.
     */
    public void onSaveInstanceState(Bundle outState) {
    }
}
