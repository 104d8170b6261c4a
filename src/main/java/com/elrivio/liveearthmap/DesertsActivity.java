/*
 * Supplies the deserts to PlaceListActivity; each name's index picks its coordinates, so Thar
 * Desert opens Street View at 27.469640, 70.617783.
 */
package com.elrivio.liveearthmap;

/**
 * Lists six great deserts and opens StreetViewActivity at the tapped one.
 */
public class DesertsActivity extends PlaceListActivity {

    public DesertsActivity() {
        super("Deserts", R.drawable.deserts,
                new String[]{"Sahara Desert", "Gobi Desert", "Kalahari Desert", "Atacama Desert",
                        "Mojave Desert", "Thar Desert"},
                new String[]{"23.416203", "42.795155", "-23.985792", "-24.500000", "35.011000", "27.469640"},
                new String[]{"25.662830", "105.032300", "21.921895", "-69.250000", "-115.473400", "70.617783"});
    }
}
