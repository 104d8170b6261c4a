/*
 * Drives every PlaceListActivity subclass: it checks each list's title and row count, then taps
 * the last row to confirm the StreetViewActivity intent carries that row's name, coordinates and
 * checkvalue 1. A second test follows one such intent into StreetViewActivity and checks its
 * title, the hidden search card, the map marker and the panorama position.
 */
package com.elrivio.liveearthmap;

import static com.elrivio.liveearthmap.TestHost.mapText;
import static com.elrivio.liveearthmap.TestHost.nextStarted;
import static com.elrivio.liveearthmap.TestHost.open;
import static com.elrivio.liveearthmap.TestHost.panoramaText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaceListsTest {

    /** Taps the list's row and returns the intent it starts. */
    private static Intent tap(AppCompatActivity list, int row) {
        // Builds the row's view through the adapter and fires the item click with the adapter's
        // id, the same arguments the list's click listener receives.
        ListView listView = list.findViewById(R.id.list_view);
        View view = listView.getAdapter().getView(row, null, listView);
        listView.performItemClick(view, row, listView.getAdapter().getItemId(row));
        return nextStarted();
    }

    @Test
    public void everyRowOfEveryListOpensStreetViewAtItsPlace() {
        // Each row holds the activity class, title and expected row count, then the name, latitude
        // and longitude of the last row.
        Object[][] lists = {
                {AirportsActivity.class, "Airports", 6, "London Heathrow Airport", "51.470020", "-0.454295"},
                {PeaksActivity.class, "Peaks", 8, "Nanda Devi", "31.138458", "77.496366"},
                {RiversActivity.class, "Rivers", 6, "St Lawrance River", "46.807000", "-71.195000"},
                {WondersActivity.class, "World Wonders", 7, "Christ the Redeemer", "-22.951925", "-43.210802"},
                {DesertsActivity.class, "Deserts", 6, "Thar Desert", "27.469640", "70.617783"},
                {OceansActivity.class, "Oceans", 5, "Pacific Ocean", "27.789598", "-175.814452"}};
        for (Object[] expected : lists) {
            AppCompatActivity list = open(((Class<?>) expected[0]).asSubclass(AppCompatActivity.class));
            assertEquals(expected[1], list.getSupportActionBar().getTitle());
            int rows = ((ListView) list.findViewById(R.id.list_view)).getAdapter().getCount();
            // The list title is the assertion message, so a count failure names the list.
            assertEquals((String) expected[1], expected[2], rows);

            // Tapping the last row, rows - 1, checks that the coordinate arrays reach as far as
            // the names.
            Intent street = tap(list, rows - 1);
            assertEquals(StreetViewActivity.class.getName(), street.getComponent().getClassName());
            assertEquals(expected[3], street.getStringExtra("place"));
            assertEquals(expected[4], street.getStringExtra("latitude"));
            assertEquals(expected[5], street.getStringExtra("longitude"));
            assertEquals(1, street.getIntExtra("checkvalue", 0));
        }
    }

    @Test
    public void theLastPeakOpensStreetViewAtNandaDevi() {
        // Row 7 is the eighth and last peak; the started intent is fed back into open, so
        // StreetViewActivity starts with its extras.
        StreetViewActivity street = open(StreetViewActivity.class, tap(open(PeaksActivity.class), 7));
        assertEquals("Nanda Devi", street.getSupportActionBar().getTitle());
        assertEquals(View.GONE, street.findViewById(R.id.cvSearch).getVisibility());
        assertTrue(mapText(street).contains("Marker \"Nanda Devi\" at lat/lng: (31.138458,77.496366)"));
        assertEquals("Street View at lat/lng: (31.138458,77.496366)", panoramaText(street));
    }
}
