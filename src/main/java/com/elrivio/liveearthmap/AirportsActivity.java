/*
 * Supplies the airports to PlaceListActivity, which builds one row per name and starts
 * StreetViewActivity at the tapped place.
 */
package com.elrivio.liveearthmap;

/**
 * Lists six of the world's busiest airports and opens StreetViewActivity at the tapped one.
 */
public class AirportsActivity extends PlaceListActivity {

    /**
     * The three arrays are parallel: row 5, London Heathrow Airport, opens at latitude 51.470020
     * and longitude -0.454295.
     */
    public AirportsActivity() {
        super("Airports", R.drawable.airports,
                new String[]{"Hartsfield-Jackson Atlanta International Airport", "Beijing Capital International Airport",
                        "Dubai International Airport", "Los Angeles International Airport",
                        "Tokyo Haneda Airport", "London Heathrow Airport"},
                new String[]{"33.640728", "40.079857", "25.253174", "33.941589", "35.549393", "51.470020"},
                new String[]{"-84.427700", "116.603112", "55.365673", "-118.408530", "139.779839", "-0.454295"});
    }
}
