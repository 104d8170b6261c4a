/*
 * Robolectric tests of CurrentActivity: each sets the shadow permission state and the shadow
 * LocationManager's last known fixes before opening the activity, because onMapReady reads them
 * once the map is ready. The rendered map is checked through TestHost.mapText and the outcome
 * through the latest toast.
 */
package com.elrivio.liveearthmap;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static com.elrivio.liveearthmap.TestHost.mapText;
import static com.elrivio.liveearthmap.TestHost.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CurrentActivityTest {

    /**
     * Seeds the shadow LocationManager so that getLastKnownLocation(provider) returns location;
     * passing null makes it return null.
     */
    private static void lastKnown(String provider, Location location) {
        Application application = ApplicationProvider.getApplicationContext();
        shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(provider, location);
    }

    private static Location at(double latitude, double longitude) {
        Location location = new Location("test");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /**
     * Grants only ACCESS_COARSE_LOCATION, the one permission CurrentActivity checks.
     */
    private static void grant() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(ACCESS_COARSE_LOCATION);
    }

    @Test
    public void marksTheLastKnownLocation() {
        grant();
        // Both providers have fixes, so the network one (48.1351, 11.582) must win and the GPS one
        // (1, 2) must not appear.
        lastKnown(LocationManager.NETWORK_PROVIDER, at(48.1351, 11.582));
        lastKnown(LocationManager.GPS_PROVIDER, at(1, 2));
        CurrentActivity activity = open(CurrentActivity.class);

        assertEquals("Current Location", activity.getSupportActionBar().getTitle());
        String map = mapText(activity);
        assertTrue(map.contains("Camera: lat/lng: (48.1351,11.582)"));
        assertTrue(map.contains("Marker \"Current Location\" at lat/lng: (48.1351,11.582)"));
        assertFalse(map.contains("(1.0,2.0)"));
        // A successful run shows no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutANetworkLocationTheGpsOneIsUsed() {
        grant();
        lastKnown(LocationManager.GPS_PROVIDER, at(-33.8688, 151.2093));
        assertTrue(mapText(open(CurrentActivity.class)).contains("Marker \"Current Location\" at lat/lng: (-33.8688,151.2093)"));
    }

    @Test
    public void withoutALocationOrThePermissionItOnlyToasts() {
        // First pass: a network fix exists but nothing was granted, so it must not be read.
        lastKnown(LocationManager.NETWORK_PROVIDER, at(48.1351, 11.582));
        assertFalse(mapText(open(CurrentActivity.class)).contains("Marker"));
        assertEquals("Current location not available", ShadowToast.getTextOfLatestToast());

        // The reset keeps the second assertion from passing on the first pass's toast.
        ShadowToast.reset();
        grant();
        // Second pass: the permission is granted, but the network fix is null and no GPS fix was
        // set, so no location is found.
        lastKnown(LocationManager.NETWORK_PROVIDER, null);
        assertFalse(mapText(open(CurrentActivity.class)).contains("Marker"));
        assertEquals("Current location not available", ShadowToast.getTextOfLatestToast());
    }
}
