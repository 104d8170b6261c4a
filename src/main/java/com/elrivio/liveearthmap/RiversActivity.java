/*
 * Lists six rivers under a banner ad and opens StreetViewActivity at the tapped river's
 * coordinates. onCreate requests the banner, titles the action bar, builds one title-and-image map
 * per river for a SimpleAdapter, and adds a click handler. The handler indexes riverNames,
 * riverLatitudes and riverLongitudes by row position. These arrays and riverImages are parallel,
 * so entries must be added or removed at the same index in each.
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

public class RiversActivity extends AppCompatActivity {

    private AdView adView;
    /**
     * The names appear in the list and are sent under the "place" key exactly as written.
     */
    String[] riverNames= {"Amazon River","Yellow River" , "Dunube River", "Parana River","Rhine River", "St Lawrance River"};
    /**
     * All six rows share one drawable resource ID.
     */
    int[] riverImages={R.drawable.rivers, R.drawable.rivers, R.drawable.rivers, R.drawable.rivers,
            R.drawable.rivers, R.drawable.rivers};
    /**
     * Decimal-degree strings where a negative latitude is south and a negative longitude is west.
     * For example, Amazon River is at "-3.129406", "-60.038569".
     */
    String[] riverLatitudes={"-3.129406", "36.066000", "47.939002", "-20.104902", "49.969974", "46.807000"};
    String[] riverLongitudes={"-60.038569", "103.822000", "8.550263", "-51.009335", "7.889686", "-71.195000"};
    Intent intent;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle Instance) {
        super.onCreate(Instance);
        setContentView(R.layout.activity_rivers);

        adView = findViewById(R.id.adView);

        // Devices added with addTestDevice receive test ads; all other devices get live ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("C08DB07920EAA93826E85D8115816DF0").build();
        // The listener ignores every ad event; only onAdOpened calls through to the superclass.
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
        getSupportActionBar().setTitle("Rivers");

        List<HashMap<String,String>> listItems = new ArrayList<>();
        // Rows are built for every river. The bound must stay within the length of every river
        // array.
        for(int i=0;i<riverNames.length;i++) {
            // The map keys must equal the entries of from so that SimpleAdapter can find each
            // value.
            HashMap<String, String> Items = new HashMap<>();
            Items.put("listview_title", riverNames[i]);
            // SimpleAdapter binds image values as strings; it parses an integer string back into a
            // resource ID for the ImageView.
            Items.put("listview_image", Integer.toString(riverImages[i]));

            listItems.add(Items);
        }

        // Keys are matched by index to the view IDs passed alongside: the image key goes to
        // listview_image and the title key to listview_item_title.
        final String[] from ={"listview_image","listview_title"};

        final SimpleAdapter adapter = new SimpleAdapter(getBaseContext(),listItems,
                R.layout.listviewitems_places,from,new int[] {R.id.listview_image,R.id.listview_item_title});

        final ListView listview = findViewById(R.id.list_view);
        listview.setAdapter(adapter);
        // Rows keep array order, so position doubles as the array index. Tapping row 0 sends
        // "-3.129406", "-60.038569" and "Amazon River".
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
                                                intent=new Intent(getApplicationContext(), StreetViewActivity.class);
                                                intent.putExtra("latitude", riverLatitudes[position]);
                                                intent.putExtra("longitude", riverLongitudes[position]);
                                                intent.putExtra("place", riverNames[position]);
                                                // checkvalue is the same constant 1 that
                                                // PeaksActivity sends.
                                                intent.putExtra("checkvalue",1);
                                                startActivity(intent);

                                            }
                                        }
        );

    }

    /**
     * The up arrow reuses back handling, which finishes this activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
