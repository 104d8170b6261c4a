/*
 * Lets the user choose a start and a destination with the Places autocomplete screen, then hands
 * both coordinate pairs to an external viewer as an ACTION_VIEW maps URL. Tapping either field or
 * its search icon records which side is being searched in searchMode before the picker opens.
 * onActivityResult uses searchMode to decide which coordinates and text field the returned place
 * fills. onCreate also loads a native ad into a placeholder frame and an interstitial that is
 * shown on back if it has loaded. Places is initialized in onCreate, which completes before any
 * listener can fire, so it is ready before the first search.
 */
package com.elrivio.liveearthmap;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.Arrays;
import java.util.List;

public class RouteActivity1 extends AppCompatActivity {

    /**
     * The interstitial is loaded once in onCreate and shown in onBackPressed only if it has
     * loaded.
     */
    InterstitialAd interstitialAd;
    /**
     * Holds the native ad currently on screen, so it can be destroyed when replaced or when the
     * activity ends.
     */
    UnifiedNativeAd nativeAd;
    /**
     * Read from resources in onCreate before the AdLoader is built.
     */
    String nativeAdUnitId = null;

    /**
     * Both pickers share one request code; searchMode tells their results apart.
     */
    private static int AUTOCOMPLETE_REQUEST_CODE = 1;
    AutoCompleteTextView fromTextView;
    AutoCompleteTextView toTextView;
    Button routeButton;
    ImageView fromSearchIcon, toSearchIcon;
    /**
     * Empty until the first search, then "from" or "to". A result that arrives while it is empty
     * fills neither side.
     */
    String searchMode = "";
    /**
     * Each pair stays 0.0 until a place for that side is returned.
     */
    double fromLatitude = 0.0;
    double fromLongitude = 0.0;
    double toLatitude = 0.0;
    double toLongitude = 0.0;
    /**
     * Connectivity is checked once in onCreate. hasNetwork only decides whether the warning toast
     * appears and is not checked again.
     */
    ConnectivityManager connectivityManager;
    NetworkInfo activeNetworkInfo;
    boolean hasNetwork;

    /**
     * Sets the mode first, then opens the full-screen picker. The chosen place comes back through
     * onActivityResult.
     */
    void openFromPlaceSearch() {
        searchMode = "from";
        // Set the fields to specify which types of place data to return
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

        // Start the autocomplete intent
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields).build(this);
        // The result is delivered asynchronously to onActivityResult under
        // AUTOCOMPLETE_REQUEST_CODE.
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
    }

    /**
     * Same as openFromPlaceSearch but for the destination. Its field list must keep LAT_LNG,
     * because onActivityResult reads getLatLng.
     */
    void openToPlaceSearch() {
        searchMode = "to";
        // Set the fields to specify which types of place data to return
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

        // Start the autocomplete intent
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields).build(this);
        // Launches the picker for the destination; the result arrives through onActivityResult.
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
    }

    // Handle the autocomplete result
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code go to the superclass.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The place only carries a LatLng and a name because those fields were requested
                // when the picker was built.
                Place place = Autocomplete.getPlaceFromIntent(data);
                // searchMode was set by whichever open method ran last, so the result goes to that
                // side.
                if (searchMode.equals("from")) {
                    fromLatitude = place.getLatLng().latitude;
                    fromLongitude = place.getLatLng().longitude;
                    fromTextView.setText(place.getName());
                } else if (searchMode.equals("to")) {
                    toLatitude = place.getLatLng().latitude;
                    toLongitude = place.getLatLng().longitude;
                    toTextView.setText(place.getName());
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Toast.makeText(getApplicationContext(), String.valueOf(status), Toast.LENGTH_SHORT).show();
            }
            // Returns early so a handled result is not passed to the superclass as well.
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs for both the system back button and the up arrow, through onSupportNavigateUp.
     */
    @Override
    public void onBackPressed() {
        // Show the interstitial if it has loaded
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        // The activity finishes whether or not the interstitial was shown.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle Instance) {
        super.onCreate(Instance);
        setContentView(R.layout.activity_route1);

        // The native ad unit ID must be read before AdLoader.Builder uses it.
        nativeAdUnitId = getResources().getString(R.string.ad_id_native);

        OnInitializationCompleteListener initializationListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        };

        // Initialize the Mobile Ads SDK once
        MobileAds.initialize(this, initializationListener);

        // The loader requests one unified native ad. When it arrives, the callback replaces the
        // previous ad and renders the new one into fl_adplaceholder.
        AdLoader.Builder builder = new AdLoader.Builder(this, nativeAdUnitId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // You must call destroy on old ads when you are done with them,
                // otherwise you will have a memory leak.
                if (RouteActivity1.this.nativeAd != null) {
                    RouteActivity1.this.nativeAd.destroy();
                }
                // The new ad is stored before it is rendered, so onDestroy or the next load can
                // destroy it.
                RouteActivity1.this.nativeAd = nativeAd;
                FrameLayout frameLayout =
                        findViewById(R.id.fl_adplaceholder);
                // The ad layout is inflated with no parent and attached only after the frame is
                // cleared, so the frame holds at most one ad view.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                populateNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        })
                .build()
                .loadAd(new AdRequest.Builder().build());

        // The interstitial is requested up front so that it has time to load before the user goes
        // back.
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getString(R.string.ad_id_Interstitial));
        final AdRequest adrequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adrequest);
        getSupportActionBar().setTitle("Route Finder");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fromTextView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextViewFrom);
        toTextView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextViewTo);
        routeButton = (Button) findViewById(R.id.btnRoute);
        fromSearchIcon = (ImageView) findViewById(R.id.searchFrom);
        toSearchIcon = (ImageView) findViewById(R.id.searchTo);

        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when no network is active, which the null check on the next line covers.
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        hasNetwork = activeNetworkInfo != null && activeNetworkInfo.isConnected();

        if (!hasNetwork) {
            Toast.makeText(getApplicationContext(), "No Network Available", Toast.LENGTH_SHORT).show();
        }

        fromSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFromPlaceSearch();
            }
        });

        toSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openToPlaceSearch();
            }
        });

        // The Places API key comes from the manifest meta-data entry
        // "com.google.android.geo.API_KEY", so the manifest must declare it for Places.initialize
        // to get a key.
        ApplicationInfo appInfo = null;
        try {
            appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Bundle bundle = appInfo.metaData;
        String loc_api_key = bundle.getString("com.google.android.geo.API_KEY");

        Places.initialize(getApplicationContext(), loc_api_key);

        // Consuming ACTION_DOWN and ACTION_UP keeps the field's own touch handling from running,
        // so the text is set only by the picker. Other touch actions return false.
        fromTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        openFromPlaceSearch();
                        return true;

                    case MotionEvent.ACTION_UP:
                        return true;
                }
                return false;
            }
        });

        toTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        openToPlaceSearch();
                        return true;

                    case MotionEvent.ACTION_UP:
                        return true;
                }
                return false;
            }
        });

        // Both text fields must be non-empty. The URL puts each pair as "lat,lng" into saddr and
        // daddr; for example, from 35.88, 76.51 to 27.98, 86.88 gives
        // saddr=35.88,76.51&daddr=27.98,86.88.
        routeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromTextView.getText().toString().isEmpty() || toTextView.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Plese enter source and destination location.", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/maps?saddr=" + fromLatitude + "," + fromLongitude + "&daddr=" + toLatitude + "," + toLongitude));
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Releases the last native ad held, before the superclass tears down the activity.
     */
    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Registers each asset view with the ad view, then fills it from the ad. Optional assets that
     * are null are hidden: most with INVISIBLE, which keeps their space, but the icon with GONE,
     * which collapses it. setNativeAd runs last, after all the asset views are set.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd,
                                      UnifiedNativeAdView adView) {

        // The casts here and below require ad_unified to use matching view types, such as a
        // MediaView for ad_media and a Button for ad_call_to_action.
        adView.setMediaView((MediaView)adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // The headline and media are set without null checks.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Only the icon collapses when absent.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // The star rating is a Double and is converted to float for the RatingBar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after all the asset views are filled.
        adView.setNativeAd(nativeAd);
    }
}
