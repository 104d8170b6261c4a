/*
 * Shows a fixed list of mountain peaks under a banner ad and opens StreetViewActivity for the peak
 * the user taps. onCreate loads the banner, sets up the action bar, turns each peak into a row map
 * for a SimpleAdapter, and registers a click listener. The listener looks up the tapped row's data
 * by list position. peakNames, peakImages, peakLatitudes and peakLongitudes are parallel: index i
 * in each describes the same peak, so a new peak must go into all four at the same index.
 */
package com.elrivio.liveearthmap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PeaksActivity extends AppCompatActivity {

    private AdView adView;
    /**
     * The length of this array sets the number of rows, and its order must match the two
     * coordinate arrays.
     */
    String[] peakNames = {"K 2", "Kanchenjunga", "Nanga Parbat", "Mount Everest", "Mount Blanc",
            "Tirich Mir", "Toubkal", "Nanda Devi"};
    /**
     * All rows use the same drawable, stored as resource IDs.
     */
    int[] peakImages = {R.drawable.peak, R.drawable.peak, R.drawable.peak, R.drawable.peak, R.drawable.peak,
            R.drawable.peak, R.drawable.peak, R.drawable.peak};
    /**
     * Latitudes and longitudes are decimal degrees kept as strings and passed on unparsed as
     * String extras; negative longitudes, such as the Toubkal entry, are west of Greenwich.
     */
    String[] peakLatitudes = {"35.881619", "27.081764", "35.237505", "27.982205", "45.832634", "36.266314", "31.059722", "31.138458"};
    String[] peakLongitudes = {"76.513267", "88.255699", "74.588896", "86.889017", "6.8651", "72.213104", "-7.916944", "77.496366"};
    /**
     * A new Intent is put in this field on every tap.
     */
    Intent intent;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle Instance) {
        super.onCreate(Instance);
        setContentView(R.layout.activity_peaks);

        adView = findViewById(R.id.adView);

        // Devices added with addTestDevice receive test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("C08DB07920EAA93826E85D8115816DF0").build();
        // None of these callbacks reacts to the load outcome; onAdOpened only defers to the
        // superclass.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });
        adView.loadAd(adRequest);
        // ActionBar to display toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Peaks");

        List<HashMap<String, String>> listItems = new ArrayList<>();
        // Rows are built for every peak. The bound must never exceed the length of any of
        // the four arrays.
        for (int i = 0; i < peakNames.length; i++) {
            // Each row map's keys must match the names in from, or the row's cell stays empty.
            HashMap<String, String> Items = new HashMap<>();
            Items.put("listview_title", peakNames[i]);
            // The ID is stored as text because SimpleAdapter binds string values; when the text
            // parses as an integer, SimpleAdapter sets it on the ImageView as an image resource.
            Items.put("listview_image", Integer.toString(peakImages[i]));

            listItems.add(Items);
        }

        // from and the int array passed to the adapter pair up by index: the image key binds to
        // listview_image and the title key binds to listview_item_title.
        final String[] from = {"listview_image", "listview_title"};

        final SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), listItems,
                R.layout.listviewitems_places, from, new int[]{R.id.listview_image, R.id.listview_item_title});

        final ListView listview = findViewById(R.id.list_view);
        listview.setAdapter(adapter);
        // Rows were added in array order, with no sorting or filtering, so position is also the
        // array index. For example, position 3 sends "27.982205", "86.889017" and "Mount Everest".
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
                                                intent = new Intent(getApplicationContext(), StreetViewActivity.class);
                                                intent.putExtra("latitude", peakLatitudes[position]);
                                                intent.putExtra("longitude", peakLongitudes[position]);
                                                intent.putExtra("place", peakNames[position]);
                                                // Every tap sends the same constant 1 under
                                                // checkvalue; RiversActivity sends the same value.
                                                intent.putExtra("checkvalue", 1);
                                                startActivity(intent);

                                            }
                                        }
        );


    }

    /**
     * The up arrow takes the same path as the system back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
