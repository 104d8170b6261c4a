/*
 * Shows a two-column grid of six fixed place categories, drawn by FamousAdapter from a list of
 * CardItem. onCreate loads a banner ad and an interstitial ad. The interstitial is shown on back
 * only if it has finished loading. The toolbar's up arrow goes through the same back path.
 */
package com.elrivio.liveearthmap;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class FamousActivity extends AppCompatActivity {

    /**
     * Built once in onCreate and handed to FamousAdapter; the adapter draws cards in this list's
     * order.
     */
    List<CardItem> places;
    FamousAdapter placesAdapter;
    AdView adView;
    InterstitialAd interstitialAd;
    private final int itemLimit = 100;


    @Override
    public void onBackPressed() {
        // isLoaded() is false while the ad is still loading or if it failed. In that case back
        // simply leaves. super.onBackPressed() runs either way, so this activity finishes even
        // when the ad is shown.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famous);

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

        // The interstitial's unit id comes from a string resource, and its request adds no test
        // devices, unlike the banner's.
        interstitialAd= new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getString(R.string.ad_id_Interstitial));
        AdRequest interstitialRequest= new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(interstitialRequest);

        // Shows the up arrow, which onSupportNavigateUp handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Famous Places");

        places = new ArrayList<>();

        // The order of adds is the grid order: left to right, two per row.
        places.add(new CardItem("Airports", R.drawable.airports));
        places.add(new CardItem("Peaks", R.drawable.peak));
        places.add(new CardItem("Rivers", R.drawable.rivers));
        places.add(new CardItem("World Wonders", R.drawable.worldwonder));
        places.add(new CardItem("Deserts", R.drawable.deserts));
        places.add(new CardItem("Oceans", R.drawable.oceans));

        RecyclerView recyclerView = findViewById(R.id.recyclerview_id);

        placesAdapter = new FamousAdapter(this, places);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(placesAdapter);


    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the up arrow through onBackPressed, so it gets the same interstitial check.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
