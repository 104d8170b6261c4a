/*
 * Lists seven world wonders with a shared image and opens StreetViewActivity at the one tapped,
 * with a banner ad above the list. Four parallel arrays hold the name, image, latitude and
 * longitude of each wonder. onCreate turns names and images into SimpleAdapter rows in array
 * order, so a row's position is also its index into the coordinate arrays. The tap passes
 * coordinates and name as extras with checkvalue 1, which tells StreetViewActivity to use them and
 * hide its search.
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

public class WondersActivity extends AppCompatActivity
{
    /**
     * Parallel to placeImages, placeLatitudes and placeLongitudes: entry i of each describes the
     * same place, so all four need the same length and order. The loop and the click handler index
     * them by position in placeNames.
     */
    String[] placeNames = {"Great Pyramid at Giza","Great Wall of China","Statue of Liberty","Taj Mahal, India","Pisa","Machu Picchu, Peru","Christ the Redeemer"};
    int[] placeImages = {R.drawable.worldwonder,R.drawable.worldwonder,R.drawable.worldwonder,R.drawable.worldwonder,R.drawable.worldwonder,R.drawable.worldwonder,R.drawable.worldwonder};
    Intent intent;
    private AdView mAdView;
    /**
     * Kept as text because StreetViewActivity parses them with Double.parseDouble.
     */
    String[] placeLatitudes = {"29.980379","40.331349","40.68913","27.175","43.722288","-13.163109","-22.951925"};
    String[] placeLongitudes = {"31.134161","115.971801","-74.0436","78.042784","10.394764","-72.544921","-43.210802"};

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wonders);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("C08DB07920EAA93826E85D8115816DF0").build();
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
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
        mAdView.loadAd(adRequest);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("World Wonders");
        // Each row is a map with a title key and an image key; the image is the drawable id as
        // text, which SimpleAdapter turns back into an image resource for an ImageView.
        List<HashMap<String,String>> aList = new ArrayList<HashMap<String, String>>();
        for(int i=0;i<placeNames.length;i++)
        {
            HashMap<String, String> hm = new HashMap<String,String>();
            hm.put("listview_title",placeNames[i]);
            hm.put("listview_image", Integer.toString(placeImages[i]) );
            aList.add(hm);
        }

        // Paired by position: the image key fills R.id.listview_image and the title key fills
        // R.id.listview_item_title.
        String[] from = { "listview_image","listview_title"};
        int[] to = { R.id.listview_image,R.id.listview_item_title};
        SimpleAdapter simpleAdapter = new SimpleAdapter(getBaseContext(),aList,R.layout.listviewitems_places,from, to);
        ListView androidListView = (ListView) findViewById(R.id.list_view);
        androidListView.setAdapter(simpleAdapter);
        androidListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                // Row i maps to entry i, e.g. row 0 sends "29.980379", "31.134161" and "Great
                // Pyramid at Giza".
                intent = new Intent(getApplicationContext(),StreetViewActivity.class);
                intent.putExtra("latitude",placeLatitudes[i]);
                intent.putExtra("longitude",placeLongitudes[i]);
                intent.putExtra("place",placeNames[i]);
                // checkvalue 1 makes StreetViewActivity hide its search and start at these extras.
                intent.putExtra("checkvalue",1);
                startActivity(intent);
            }
        });

    }
    /**
     * The up arrow acts as back and closes this screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
