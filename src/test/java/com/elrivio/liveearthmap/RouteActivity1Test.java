/*
 * Tests RouteActivity1 with TestHost.ShadowPlaceLookup installed for the place search. It covers
 * picking the from and to places through the search screen, opening directions between their
 * coordinates, and keeping the place when a search is cancelled. It also checks the toasts for an
 * empty field, a failed look-up and a missing network.
 */
package com.elrivio.liveearthmap;

import static com.elrivio.liveearthmap.TestHost.address;
import static com.elrivio.liveearthmap.TestHost.click;
import static com.elrivio.liveearthmap.TestHost.nextStarted;
import static com.elrivio.liveearthmap.TestHost.open;
import static com.elrivio.liveearthmap.TestHost.search;
import static com.elrivio.liveearthmap.TestHost.touchDown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestHost.ShadowPlaceLookup.class)
public class RouteActivity1Test {

    /**
     * Clicks the from field's search button, primes the shadow look-up with found, and completes
     * the started search with its feature name, so the from field ends up holding that place.
     */
    private static void pickFrom(RouteActivity1 activity, android.location.Address found) {
        click(activity.findViewById(R.id.searchFrom));
        TestHost.ShadowPlaceLookup.answer(null, found);
        search(activity, nextStarted(), found.getFeatureName());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void routeOpensTheDirectionsBetweenThePickedPlaces() {
        RouteActivity1 activity = open(RouteActivity1.class);
        assertEquals("Route Finder", activity.getSupportActionBar().getTitle());
        pickFrom(activity, address("Munich", "Munich, Germany", 48.1351, 11.582));

        // The to field starts its search on a touch-down, not a click.
        touchDown(activity.findViewById(R.id.autoCompleteTextViewTo));
        TestHost.ShadowPlaceLookup.answer(null, address("Berlin", "Berlin, Germany", 52.52, 13.405));
        search(activity, nextStarted(), "Berlin");

        assertEquals("Munich", text(activity, R.id.autoCompleteTextViewFrom));
        assertEquals("Berlin", text(activity, R.id.autoCompleteTextViewTo));
        click(activity.findViewById(R.id.btnRoute));
        Intent route = nextStarted();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // saddr and daddr are the picked places' latitude and longitude joined by a comma: Munich
        // 48.1351,11.582 to Berlin 52.52,13.405.
        assertEquals("http://maps.google.com/maps?saddr=48.1351,11.582&daddr=52.52,13.405", route.getDataString());
    }

    @Test
    public void withAnEmptyFieldRouteOnlyToasts() {
        RouteActivity1 activity = open(RouteActivity1.class);
        // With both fields empty, the route button only toasts.
        click(activity.findViewById(R.id.btnRoute));
        assertEquals("Plese enter source and destination location.", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        pickFrom(activity, address("Munich", "Munich, Germany", 48.1351, 11.582));
        // With only the from field set, it still toasts and starts no directions intent.
        click(activity.findViewById(R.id.btnRoute));
        assertEquals("Plese enter source and destination location.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void aFailedSearchToastsAndACancelledOneKeepsThePlace() {
        RouteActivity1 activity = open(RouteActivity1.class);
        pickFrom(activity, address("Munich", "Munich, Germany", 48.1351, 11.582));

        click(activity.findViewById(R.id.searchFrom));
        // The look-up is primed to throw IOException, so the toast must contain its message.
        TestHost.ShadowPlaceLookup.answer(new IOException("offline"));
        search(activity, nextStarted(), "Rome");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Place look-up failed: offline"));

        click(activity.findViewById(R.id.searchFrom));
        // A cancelled result with no data must leave the previously picked Munich in the from
        // field.
        shadowOf(activity).receiveResult(nextStarted(), Activity.RESULT_CANCELED, null);
        assertEquals("Munich", text(activity, R.id.autoCompleteTextViewFrom));
    }

    @Test
    public void withoutANetworkTheScreenSaysSo() {
        // With the default network state, opening shows no toast.
        open(RouteActivity1.class);
        assertNull(ShadowToast.getTextOfLatestToast());

        Context context = ApplicationProvider.getApplicationContext();
        // A null active network makes the next opening toast No Network Available.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open(RouteActivity1.class);
        assertEquals("No Network Available", ShadowToast.getTextOfLatestToast());
    }
}
