/*
 * Lists five oceans in a ListView. Names, images and coordinates are kept in parallel arrays
 * indexed by row position. onCreate loads a banner ad, turns the names and image ids into the rows
 * SimpleAdapter expects, and sets a click listener. Tapping a row sends that ocean's coordinates
 * and name to StreetViewActivity. Back and the up arrow both simply return to the previous screen.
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
import java.util.Map;

public class OceansActivity extends AppCompatActivity {

    private AdView adView;

    Intent placeIntent;
    /**
     * Index i in each of these four arrays describes the same ocean, so reordering one array means
     * reordering all of them.
     */
    String[] placeNames = {"Atlantic Ocean", "Arctic Ocean", "Southern Ocean", "Indian Ocean", "Pacific Ocean"};
    int[] placeImages = {R.drawable.oceans, R.drawable.oceans, R.drawable.oceans, R.drawable.oceans, R.drawable.oceans};
    /**
     * Coordinates are kept as strings and passed unchanged as string extras.
     */
    String[] latitudes = {"-5.391786", "73.978412", "-38.845003", "-5.683239", "27.789598"};
    String[] longitudes = {"-35.252523", "-119.711441", "-59.960169", "72.322325", "-175.814452"};


    /**
     * Only delegates, so back leaves without showing an ad.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oceans);
        adView = findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("C08DB07920EAA93826E85D8115816DF0")
                .build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdFailedToLoad(int i) {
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

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Oceans");

        // Each map is one row. Its keys must match the from array below.
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        Map<String, String> item;

        // One row per name. Any of the other arrays that is shorter than placeNames would
        // throw ArrayIndexOutOfBoundsException.
        for(int i = 0; i < placeNames.length; i++){
            item = new HashMap<String, String>();
            item.put("listview_title", placeNames[i]);
            // SimpleAdapter binds a string to an ImageView by parsing it as a drawable resource
            // id, so the int id is stored as its decimal string.
            item.put("listview_image", Integer.toString(placeImages[i]));
            data.add(item);
        }

        // from and to pair up by position: the image key goes to the image view and the title key
        // goes to the title text view.
        String[] from = new String[] {"listview_image", "listview_title"};

        int[] to = new int[] {R.id.listview_image, R.id.listview_item_title};

        SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), data, R.layout.listviewitems_places, from, to);
        ListView listView = (ListView)findViewById(R.id.list_view);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Row positions match the array indexes because rows were added in placeNames
                // order. For example, position 2 sends "-38.845003", "-59.960169" and "Southern
                // Ocean".
                placeIntent = new Intent(getApplicationContext(), StreetViewActivity.class);
                placeIntent.putExtra("latitude", latitudes[position]);
                placeIntent.putExtra("longitude", longitudes[position]);
                placeIntent.putExtra("place", placeNames[position]);
                // The checkvalue extra is set to the int 1.
                placeIntent.putExtra("checkvalue", 1);

                startActivity(placeIntent);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow gets the same plain back behavior.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

}
