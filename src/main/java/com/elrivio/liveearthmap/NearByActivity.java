/*
 * Shows a three-column grid of place types that the user can filter by typing in a search field.
 * allPlaces is built once in onCreate and never changes. Each edit rebuilds filteredPlaces from
 * it, swaps that list into the PlacesAdapter and refreshes the grid. Tapping the search field or
 * the search icon makes the field focusable and opens the keyboard. As in the other list screens,
 * a banner ad is loaded, and back shows the interstitial ad if it has loaded.
 */
package com.elrivio.liveearthmap;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class NearByActivity extends AppCompatActivity {


    /**
     * Master list the filter always reads from, so deleting text brings back earlier matches.
     */
    List<CardItem> allPlaces;
    /**
     * Replaced with a new list on every text change; after the first edit it is the list the
     * adapter draws.
     */
    ArrayList<CardItem> filteredPlaces;
    PlacesAdapter placesAdapter;
    /**
     * Static, so it holds the field from the most recently created instance and can be read
     * without an instance.
     */
    public static EditText searchField;

    ImageView searchIcon;

    AdView adView;
    InterstitialAd interstitialAd;
    private final int itemLimit = 100;

    @Override
    public void onBackPressed() {
        // Same as the other list screens: the ad is shown only if already loaded, and the activity
        // finishes either way.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby);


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

        interstitialAd= new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getString(R.string.ad_id_Interstitial));
        AdRequest interstitialRequest= new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(interstitialRequest);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("NearBy");

        searchField = findViewById(R.id.edtsearch);
        //Disable the autoopening of keyboard when activity starts
        searchField.setFocusable(false);
        // The field starts unfocusable, so the first tap lands here. That tap turns on touch
        // focus, takes focus and forces the keyboard open. The keyboard is only toggled when some
        // view actually holds focus.
        searchField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchField.setFocusableInTouchMode(true);

                //Open the keyboard
                searchField.requestFocus();
                if (getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            }
        });


        searchIcon =  findViewById(R.id.search);

        // The search icon does the same steps as tapping the field, so either one starts typing.
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                searchField.setFocusableInTouchMode(true);

                //Open the keyboard
                searchField.requestFocus();
                if (getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            }
        });



        // Titles here are the text the search matches against, and the add order is the grid
        // order.
        allPlaces = new ArrayList<>();

        allPlaces.add(new CardItem("Airport", R.drawable.airport1));
        allPlaces.add(new CardItem("Art Gallery", R.drawable.artgallery));
        allPlaces.add(new CardItem("ATM", R.drawable.atm));
        allPlaces.add(new CardItem("Bakery", R.drawable.bakery));
        allPlaces.add(new CardItem("Bank", R.drawable.bank));
        allPlaces.add(new CardItem("Beauty Salon", R.drawable.beautysalon));
        allPlaces.add(new CardItem("Book Store", R.drawable.bookstore));
        allPlaces.add(new CardItem("Cafe", R.drawable.cafe));
        allPlaces.add(new CardItem("Clothing Store", R.drawable.clothingshop));
        allPlaces.add(new CardItem("Church", R.drawable.church));
        allPlaces.add(new CardItem("Dentist", R.drawable.dentist));
        allPlaces.add(new CardItem("Doctor", R.drawable.doctor));
        allPlaces.add(new CardItem("Electrician", R.drawable.electrician));
        allPlaces.add(new CardItem("Embassy", R.drawable.embassy));
        allPlaces.add(new CardItem("Fire Station", R.drawable.firestation));
        allPlaces.add(new CardItem("Furniture Store", R.drawable.furniture));
        allPlaces.add(new CardItem("Gas Station", R.drawable.gas));
        allPlaces.add(new CardItem("gym", R.drawable.gym));
        allPlaces.add(new CardItem("Hospital", R.drawable.hospital));
        allPlaces.add(new CardItem("Hotel", R.drawable.hotel));
        allPlaces.add(new CardItem("Jewelry Store", R.drawable.jewelryshop));
        allPlaces.add(new CardItem("Lodging", R.drawable.loading));
        allPlaces.add(new CardItem("Medical Store", R.drawable.medicalstore));
        allPlaces.add(new CardItem("Mosque", R.drawable.mosque));
        allPlaces.add(new CardItem("Museum", R.drawable.museum));
        allPlaces.add(new CardItem("Painter", R.drawable.painter));
        allPlaces.add(new CardItem("Parks", R.drawable.parks));
        allPlaces.add(new CardItem("Pet Store", R.drawable.petshop));
        allPlaces.add(new CardItem("Police", R.drawable.policeman));
        allPlaces.add(new CardItem("Post Office", R.drawable.postoffice));
        allPlaces.add(new CardItem("Public Toilet", R.drawable.publictoilet));
        allPlaces.add(new CardItem("School", R.drawable.school));
        allPlaces.add(new CardItem("Service Station", R.drawable.servicestation));
        allPlaces.add(new CardItem("Shoes Store", R.drawable.shoestore));
        allPlaces.add(new CardItem("Shopping Mall", R.drawable.shoppingmall));
        allPlaces.add(new CardItem("Subway Station", R.drawable.subway));
        allPlaces.add(new CardItem("University", R.drawable.university));
        allPlaces.add(new CardItem("Zoo", R.drawable.zoo));


        RecyclerView recyclerView = findViewById(R.id.recyclerview_id);

        // The adapter starts with the full list and only switches to filteredPlaces once the user
        // types.
        placesAdapter = new PlacesAdapter(this, allPlaces);
        // Three columns; the 38 cards fill 13 rows, the last one holding two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(placesAdapter);
        // Filter the places by the typed text
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matching is a case-insensitive substring test. For example, "ban" keeps only
                // "Bank". Empty text matches every title, so clearing the field shows all cards
                // again.
                String conditions = s.toString();
                filteredPlaces = new ArrayList<>();


                for (CardItem card : allPlaces) {
                    if (card.title.toLowerCase().contains(conditions.toLowerCase()))
                        filteredPlaces.add(card);
                }

                // The adapter's items field is replaced directly rather than copied, then the
                // whole grid is redrawn.
                placesAdapter.items = filteredPlaces;
                placesAdapter.notifyDataSetChanged();


                // When nothing matches, a card titled with the typed text and a generic icon is
                // added to the same list, after the refresh call.
                if (filteredPlaces.isEmpty()) {

                    filteredPlaces.add(new CardItem(conditions,R.drawable.universal));

                }
            }
        });




    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
