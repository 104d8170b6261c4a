/*
 * A subclass passes a title, one image and three parallel arrays to the constructor, and onCreate
 * turns them into a ListView with one row per name, each row showing the same image. A tap reads
 * the three arrays at the row's position and starts StreetViewActivity with them as string extras,
 * plus checkvalue 1.
 */
package com.elrivio.liveearthmap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A list of places with no ad, titled and pictured by the subclass; tapping a row opens
 * StreetViewActivity at that place, as PeaksActivity does.
 */
abstract class PlaceListActivity extends AppCompatActivity {

    private final String title;
    /**
     * Drawable resource id shown on every row.
     */
    private final int image;
    /**
     * Parallel arrays: index i in each describes the same place. Coordinates are decimal strings,
     * because StreetViewActivity reads them with getStringExtra.
     */
    private final String[] names, latitudes, longitudes;

    PlaceListActivity(String title, int image, String[] names, String[] latitudes, String[] longitudes) {
        this.title = title;
        this.image = image;
        this.names = names;
        this.latitudes = latitudes;
        this.longitudes = longitudes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);

        List<HashMap<String, String>> listItems = new ArrayList<>();
        // Rows come from names alone, so latitudes and longitudes must be at least as long as
        // names, or a tap on a late row throws ArrayIndexOutOfBoundsException.
        for (String name : names) {
            HashMap<String, String> item = new HashMap<>();
            item.put("listview_title", name);
            // SimpleAdapter binds this string to the ImageView by parsing it as a resource id,
            // which is why the int is stored as text.
            item.put("listview_image", Integer.toString(image));
            listItems.add(item);
        }

        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new SimpleAdapter(getBaseContext(), listItems, R.layout.listviewitems_places,
                new String[]{"listview_image", "listview_title"},
                new int[]{R.id.listview_image, R.id.listview_item_title}));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), StreetViewActivity.class);
                // position indexes the arrays directly because the adapter's rows are in the same
                // order as names.
                intent.putExtra("latitude", latitudes[position]);
                intent.putExtra("longitude", longitudes[position]);
                intent.putExtra("place", names[position]);
                intent.putExtra("checkvalue", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through the same path as the back key.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
