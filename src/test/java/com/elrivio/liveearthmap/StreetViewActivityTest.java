/*
 * Drives StreetViewActivity through TestHost. Screens are opened with a place intent or with none,
 * and the map and panorama are read back as the text their views show. Place searches are answered
 * by the Geocoder shadow registered in @Config, so a test must set its answer before running the
 * search. Further tests cover a result that arrives before the map and panorama are ready, the two
 * half-screen toggles, and the map-type spinner. They also cover the panorama status text, reached
 * through the registered change listener, and the Places connection-failure dialog.
 */
package com.elrivio.liveearthmap;

import static com.elrivio.liveearthmap.TestHost.address;
import static com.elrivio.liveearthmap.TestHost.idle;
import static com.elrivio.liveearthmap.TestHost.mapText;
import static com.elrivio.liveearthmap.TestHost.nextStarted;
import static com.elrivio.liveearthmap.TestHost.open;
import static com.elrivio.liveearthmap.TestHost.panoramaText;
import static com.elrivio.liveearthmap.TestHost.runSearch;
import static com.elrivio.liveearthmap.TestHost.search;
import static com.elrivio.liveearthmap.TestHost.touchDown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestHost.ShadowPlaceLookup.class)
public class StreetViewActivityTest {

    /**
     * Builds the extras the screen reads for a place. Coordinates travel as strings, and
     * checkvalue decides whether the place is used; the tests show that 1 uses it and 0 does not.
     */
    static Intent placeIntent(String place, String latitude, String longitude, int checkValue) {
        return new Intent().putExtra("place", place).putExtra("latitude", latitude)
                .putExtra("longitude", longitude).putExtra("checkvalue", checkValue);
    }

    /**
     * With an empty intent the screen falls back to the London Eye at (51.50329732,-0.12224151)
     * for marker, camera and panorama alike.
     */
    @Test
    public void withoutAPlaceItOpensAtTheLondonEyeWithTheSearchCard() {
        StreetViewActivity activity = open(StreetViewActivity.class);

        assertEquals("Street View", activity.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cvSearch).getVisibility());
        assertTrue(mapText(activity).contains("Marker \"London Eye\" at lat/lng: (51.50329732,-0.12224151)"));
        assertTrue(mapText(activity).contains("Camera: lat/lng: (51.50329732,-0.12224151)"));
        assertEquals("Street View at lat/lng: (51.50329732,-0.12224151)", panoramaText(activity));
    }

    @Test
    public void aPlaceIsShownOnlyWithCheckvalueOne() {
        StreetViewActivity activity = open(StreetViewActivity.class, placeIntent("Toubkal", "31.059722", "-7.916944", 1));
        assertEquals("Toubkal", activity.getSupportActionBar().getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.cvSearch).getVisibility());
        assertTrue(mapText(activity).contains("Marker \"Toubkal\" at lat/lng: (31.059722,-7.916944)"));
        assertEquals("Street View at lat/lng: (31.059722,-7.916944)", panoramaText(activity));

        // The same place with checkvalue 0 is ignored, and title and marker fall back to the
        // defaults.
        activity = open(StreetViewActivity.class, placeIntent("Toubkal", "31.059722", "-7.916944", 0));
        assertEquals("Street View", activity.getSupportActionBar().getTitle());
        assertTrue(mapText(activity).contains("Marker \"London Eye\""));
    }

    @Test
    public void theSearchIconAndTouchingTheFieldOpenThePlaceSearch() {
        StreetViewActivity activity = open(StreetViewActivity.class);
        activity.findViewById(R.id.search).performClick();
        assertEquals(AutocompleteActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A bare ACTION_DOWN is enough to start the search, with no completed tap. nextStarted
        // removes each intent it returns, so this assertion sees only the start caused by the
        // touch.
        touchDown(activity.findViewById(R.id.autoCompleteTextView));
        assertEquals(AutocompleteActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aPickedPlaceReplacesTheMarkerAndMovesCameraAndPanorama() {
        StreetViewActivity activity = open(StreetViewActivity.class);
        activity.findViewById(R.id.search).performClick();
        // The answer must be in place before search() runs, because the look-up happens inside it.
        // Per the assertions, the feature name ends up in the text field and the address line
        // becomes the marker title.
        TestHost.ShadowPlaceLookup.answer(null, address("Eiffel Tower", "Champ de Mars, Paris", 48.8584, 2.2945));

        search(activity, nextStarted(), "eiffel");

        String map = mapText(activity);
        assertFalse(map.contains("London Eye"));
        assertTrue(map.contains("Marker \"Champ de Mars, Paris\" at lat/lng: (48.8584,2.2945), default marker"));
        assertTrue(map.contains("Camera: lat/lng: (48.8584,2.2945)"));
        assertEquals("Street View at lat/lng: (48.8584,2.2945)", panoramaText(activity));
        assertEquals("Eiffel Tower", ((AutoCompleteTextView) activity.findViewById(R.id.autoCompleteTextView)).getText().toString());
    }

    @Test
    public void aPlacePickedWhileTheScreenIsRecreatedReachesTheMapAndPanoramaWhenTheyAreReady() {
        StreetViewActivity activity = open(StreetViewActivity.class);
        activity.findViewById(R.id.search).performClick();
        Intent started = nextStarted();
        TestHost.ShadowPlaceLookup.answer(null, address("Eiffel Tower", "Champ de Mars, Paris", 48.8584, 2.2945));
        // runSearch leaves the result on the search screen, so it can be delivered to a different
        // activity than the one that started the search.
        ShadowActivity answer = runSearch(started, "eiffel");

        // Android recreated the screen while the search was open: the answer comes before the map
        // and the panorama.
        StreetViewActivity recreated = Robolectric.buildActivity(StreetViewActivity.class).create().start().get();
        shadowOf(recreated).receiveResult(started, answer.getResultCode(), answer.getResultIntent());
        idle();

        assertTrue(mapText(recreated).contains("Marker \"Champ de Mars, Paris\" at lat/lng: (48.8584,2.2945)"));
        assertTrue(mapText(recreated).contains("Camera: lat/lng: (48.8584,2.2945)"));
        assertEquals("Street View at lat/lng: (48.8584,2.2945)", panoramaText(recreated));
    }

    @Test
    public void aFailedOrEmptySearchToastsItsStatusAndKeepsTheMap() {
        StreetViewActivity activity = open(StreetViewActivity.class);
        activity.findViewById(R.id.search).performClick();
        // Calling answer with a null failure and no addresses makes the look-up return an empty
        // list, which the screen reports as no place found. The second search throws the
        // IOException instead, and its message appears in the toast.
        TestHost.ShadowPlaceLookup.answer(null);
        search(activity, nextStarted(), "nowhere");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("No place found for \"nowhere\""));

        TestHost.ShadowPlaceLookup.answer(new IOException("offline"));
        activity.findViewById(R.id.search).performClick();
        search(activity, nextStarted(), "paris");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Place look-up failed: offline"));
        assertTrue(mapText(activity).contains("Marker \"London Eye\""));
    }

    @Test
    public void togglesHideAndShowTheirHalves() {
        StreetViewActivity activity = open(StreetViewActivity.class);
        ToggleButton mapToggle = activity.findViewById(R.id.tbmap);
        ToggleButton streetToggle = activity.findViewById(R.id.tbstreetView);

        // Each click flips only its own half. Clicking both again restores both halves, so the two
        // toggles keep separate state rather than excluding each other.
        mapToggle.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.rlMap).getVisibility());
        streetToggle.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.rlStreetView).getVisibility());
        mapToggle.performClick();
        streetToggle.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlMap).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlStreetView).getVisibility());
    }

    @Test
    public void theSpinnerSetsTheMapType() {
        StreetViewActivity activity = open(StreetViewActivity.class);
        Spinner spinner = activity.findViewById(R.id.spinner);
        for (String type : new String[]{"Hybrid", "Satellite", "Terrain", "Normal"}) {
            // Positions are looked up in the activity's mapTypeNames, so the test follows that
            // array's order rather than fixed indexes. idle() is needed because the spinner
            // delivers selection changes through a posted message.
            spinner.setSelection(Arrays.asList(activity.mapTypeNames).indexOf(type));
            idle();
            assertTrue(type, mapText(activity).startsWith("Map type: " + type + "\n"));
        }

        // A type picked before the map is ready is applied once it is.
        activity = Robolectric.buildActivity(StreetViewActivity.class).create().start().get();
        spinner = activity.findViewById(R.id.spinner);
        // Calling the listener directly sets the type while the map is not ready yet; per the
        // assertion, position 2 in mapTypeNames names Satellite.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 2, 2);
        idle();
        assertTrue(mapText(activity).startsWith("Map type: Satellite\n"));
    }

    @Test
    public void theNotAvailableTextShowsOnlyWhenThereIsNoPanorama() throws Exception {
        StreetViewActivity activity = open(StreetViewActivity.class);
        TextView status = activity.findViewById(R.id.tvstreetview);
        // While a panorama is present, the status text is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, status.getVisibility());

        StreetViewPanorama.OnStreetViewPanoramaChangeListener listener = changeListenerOf(activity);
        // A null location means no panorama, so the message is shown; its text is compared
        // character for character.
        listener.onStreetViewPanoramaChange(null);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals("Steet View is not available for given location.", status.getText().toString());

        // A location built with null is treated like no panorama, so the text stays visible.
        listener.onStreetViewPanoramaChange(new StreetViewPanoramaLocation(null));
        assertEquals(View.VISIBLE, status.getVisibility());
    }

    /**
     * Reaches the listener the screen registered through two private fields: the activity's
     * streetViewPanorama, then that object's changeListener. Renaming either field makes this test
     * fail with NoSuchFieldException.
     */
    private static StreetViewPanorama.OnStreetViewPanoramaChangeListener changeListenerOf(StreetViewActivity activity) throws Exception {
        Field panorama = StreetViewActivity.class.getDeclaredField("streetViewPanorama");
        panorama.setAccessible(true);
        Field listener = StreetViewPanorama.class.getDeclaredField("changeListener");
        listener.setAccessible(true);
        return (StreetViewPanorama.OnStreetViewPanoramaChangeListener) listener.get(panorama.get(activity));
    }

    @Test
    public void aFailedPlacesConnectionIsReported() {
        open(StreetViewActivity.class);
        // Without Play services the client's connection fails and Play services shows its dialog;
        // cancelling it reports the failure to the screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No toast has been shown yet, so the toast asserted below can only come from cancelling
        // the dialog.
        assertNull(ShadowToast.getTextOfLatestToast());
        dialog.cancel();
        idle();
        // The number in the message is the code the client passes on, and the whole text must
        // match exactly.
        assertEquals("Google Places API connection failed with error code:13", ShadowToast.getTextOfLatestToast());
    }
}
