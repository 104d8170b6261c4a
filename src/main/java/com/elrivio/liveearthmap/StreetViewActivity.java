/*
 * Shows one place on a Google map and in a Street View panorama, and lets the user search for
 * another place, change the map type or hide either pane. The place lives in the static latitude,
 * longitude and defaultPlaceName: onCreate sets them to a default or to intent extras, onMapReady
 * and the panorama callback read them, and a search result in onActivityResult overwrites them.
 * The map and panorama arrive asynchronously, so googleMap and streetViewPanorama stay null until
 * their callbacks run, and the handlers that use them check for that first. The panorama view
 * needs each lifecycle call forwarded to it.
 */
package com.elrivio.liveearthmap;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Places2;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.Arrays;
import java.util.List;

public class StreetViewActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener,GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener,OnMapReadyCallback
{
    /**
     * The current place, read by the map and panorama callbacks; being static it is shared by
     * every instance of this activity, and onCreate resets it at each creation.
     */
    static double latitude = 40.711793;
    static double longitude = -74.013112;
    static String defaultPlaceName = "";
    /**
     * 1 when the caller passed coordinates and a place name in the intent; any other value (0 when
     * the extra is absent) keeps the default place and the search card.
     */
    int checkValue;
    RelativeLayout streetViewLayout;
    RelativeLayout mapLayout;
    ToggleButton mapToggle;
    ToggleButton streetViewToggle;
    ImageView searchButton;
    String placeName="";
    boolean isNetworkConnected;
    /**
     * Coordinates as text from the intent, parsed with Double.parseDouble only when checkValue is
     * 1.
     */
    String latitudeExtra;
    String longitudeExtra;
    Spinner mapTypeSpinner;
    /**
     * Last spinner position, kept so onMapReady can apply a type chosen before the map existed.
     */
    int mapTypeIndex=0;
    /**
     * Spinner entries in display order; onItemSelected maps a position back to a map type by this
     * name, so renaming an entry here needs the same change there.
     */
    String[] mapTypeNames = {"Normal","Hybrid","Satellite","Terrain"};
    SupportMapFragment mapFragment;
    /**
     * View whose lifecycle this activity forwards; streetViewPanorama is the panorama it yields,
     * null until StreetViewPanoramaCallback runs.
     */
    private StreetViewPanoramaView streetViewPanoramaView;
    private StreetViewPanorama streetViewPanorama;
    /**
     * Null until onMapReady runs.
     */
    private GoogleMap googleMap;
    CardView searchCard;
    TextView statusText;
    private GoogleApiClient googleApiClient;
    private static final LatLngBounds BAY_AREA_BOUNDS = new LatLngBounds(new LatLng(37.398160, -122.180831), new LatLng(37.430610, -121.972090));
    private AutoCompleteTextView placeSearchView;
    /**
     * Request code that marks autocomplete results in onActivityResult.
     */
    private static int autocompleteRequestCode = 1;
    private AdView mAdView;
    /**
     * Loaded in onCreate and shown on back once it has loaded.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Maps a spinner position to a map type through its name, e.g. position 2 gives "Satellite"
     * and so MAP_TYPE_SATELLITE; a name matching none of the four leaves the type unchanged.
     * onMapReady also calls this with a null view to replay the stored position.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // A choice made before the map is ready is kept, and onMapReady applies it.
        mapTypeIndex = i;
        if (googleMap == null) {
            return;
        }
        if(mapTypeNames[i].equals("Normal"))
        {
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }
        else if(mapTypeNames[i].equals("Hybrid"))
        {
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        }
        else if(mapTypeNames[i].equals("Satellite"))
        {
            googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        }
        else if(mapTypeNames[i].equals("Terrain"))
        {
            googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    private StreetViewPanorama.OnStreetViewPanoramaChangeListener streetViewChangeListener = new StreetViewPanorama.OnStreetViewPanoramaChangeListener()
    {
        @Override
        public void onStreetViewPanoramaChange(StreetViewPanoramaLocation location) {
            Log.e("MapsActivity","Street View Panorama Change Listener");
        }
    };
    /**
     * Opens the full-screen Places autocomplete asking for id, name, coordinates and address; the
     * pick comes back to onActivityResult under autocompleteRequestCode. It relies on
     * Places.initialize, which onCreate runs before registering the listeners that call this.
     */
    void launchPlaceSearch()
    {
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME,
                Place.Field.LAT_LNG, Place.Field.ADDRESS);

        // Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields)
                .build(this);
        startActivityForResult(intent, autocompleteRequestCode);
    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onConnectionSuspended(int cause)
    {
        Log.e("MapsActivity","Google Places API connection suspended.");
    }
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.i("MapsActivity","Google Places API connected.");
    }

    /**
     * Called when the auto-managed client cannot connect; the error code is both logged and shown
     * in a long toast.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.e("MapsActivity","Google Places API connection failed with error code: " + connectionResult.getErrorCode());
        Toast.makeText(this,"Google Places API connection failed with error code:" + connectionResult.getErrorCode(),Toast.LENGTH_LONG).show();
    }



    /**
     * Keeps the map for the spinner and search handlers. It then places one marker titled
     * defaultPlaceName at the static coordinates, centers the camera there and applies the map
     * type already chosen in the spinner.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        LatLng location = new LatLng(latitude,longitude);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(location);
        markerOptions.title(defaultPlaceName);
        googleMap.addMarker(markerOptions);
        // newLatLng moves only the center and keeps the current zoom.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(location));
        // Replays the stored spinner choice, since a selection made before the map existed
        // returned early.
        onItemSelected(mapTypeSpinner, null, mapTypeIndex, mapTypeIndex);
    }
    /**
     * Handles autocomplete results only, and every other request code goes to super. On success it
     * hides the keyboard, clears the map, adds one marker titled with the address, and moves both
     * the camera and the panorama to the place. A map or panorama that is not ready yet (the screen
     * was recreated while the search was open) starts there from the statics instead. An error
     * shows its status in a toast, and a cancel does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == autocompleteRequestCode)
        {
            if (resultCode == RESULT_OK)
            {
                // Hides the keyboard only when some view has focus, because only a focused view
                // supplies the window token.
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                Place place = Autocomplete.getPlaceFromIntent(data);
                Log.e("", "addr: " + place.getLatLng() + "\n" + place.getAddress());
                LatLng location = new LatLng(place.getLatLng().latitude, place.getLatLng().longitude);
                // Writing the statics lets a map or panorama that becomes ready later start at the
                // searched place.
                latitude = location.latitude;
                longitude = location.longitude;
                defaultPlaceName = place.getAddress();
                if (googleMap != null) {
                    // Remove what is currently drawn on the map
                    googleMap.clear();
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(location);
                    markerOptions.title(place.getAddress());
                    markerOptions.icon(BitmapDescriptorFactory.defaultMarker());
                    googleMap.addMarker(markerOptions);
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(location));
                }
                if (streetViewPanorama != null) {
                    streetViewPanorama.setPosition(new LatLng(place.getLatLng().latitude,place.getLatLng().longitude));
                }
                // Shows the picked name in the search field, which never takes typed input because
                // touching it reopens the search.
                placeSearchView.setText(place.getName());

            }
            else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Toast.makeText(getApplicationContext(),status+"",Toast.LENGTH_SHORT).show();
            }
            // Returning here keeps autocomplete results away from super; every other request code
            // falls through to it.
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * If the interstitial has finished loading it is shown, and the screen closes either way; when
     * it is not loaded, back simply closes.
     */
    @Override
    public void onBackPressed() {
        if(mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        super.onBackPressed();
    }
    /**
     * Builds the screen in this order: ads, the default place, intent extras, the Places client
     * and map, the network check, pane toggles, the map type spinner, Places setup with the search
     * triggers, and last the panorama. Map and panorama are requested asynchronously, so their
     * callbacks run after this returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streetview);
        mAdView = findViewById(R.id.adView);
        // The banner request names two test devices, and the listener's handlers do nothing beyond
        // the defaults.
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

        // Loaded now so onBackPressed can show it once it is ready.
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId(getString(R.string.ad_id_Interstitial));
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(interstitialRequest);

        // Each creation starts from the default place, discarding any earlier search kept in the
        // statics; the extras below may replace it.
        latitude = 51.50329732;
        longitude = -0.12224151;
        defaultPlaceName = "London Eye";
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Street View");
        // Extras sent by list screens such as WondersActivity; absent extras give null strings and
        // a checkValue of 0.
        latitudeExtra = getIntent().getStringExtra("latitude");
        longitudeExtra = getIntent().getStringExtra("longitude");
        checkValue = getIntent().getIntExtra("checkvalue",0);
        placeName = getIntent().getStringExtra("place");
        placeSearchView = (AutoCompleteTextView)findViewById(R.id.autoCompleteTextView);
        // enableAutoManage ties the client to this activity, connecting it on start and
        // disconnecting it on stop, and sends unresolved failures to onConnectionFailed.
        GoogleApiClient.Builder googleApiClientBuilder = new GoogleApiClient.Builder(this)
                .addApi(Places2.geoDataApi);
        // Bind the client to this activity with client id 0
        googleApiClientBuilder.enableAutoManage(this, 0, this);
        googleApiClient = googleApiClientBuilder.addConnectionCallbacks(this).build();
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs later with the map.
        mapFragment.getMapAsync(this);
        statusText = (TextView)findViewById(R.id.tvstreetview);
        // Stays hidden until the panorama reports that no Street View exists at the place.
        statusText.setVisibility(View.INVISIBLE);
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // The network check only warns with a toast; the map and panorama are set up anyway.
        isNetworkConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        if(!isNetworkConnected) {
            Toast.makeText(getApplicationContext(),"No Network Available",Toast.LENGTH_SHORT).show();
        }
        searchCard = (CardView)findViewById(R.id.cvSearch);
        // With checkValue 1 the search card is hidden and the place comes from the extras, e.g.
        // "29.980379" and "31.134161" become 29.980379 and 31.134161; both extras must then be
        // present and numeric, since Double.parseDouble throws otherwise.
        if(checkValue == 1)
        {
            searchCard.setVisibility(View.GONE);
            latitude = Double.parseDouble(latitudeExtra);
            longitude = Double.parseDouble(longitudeExtra);
            getSupportActionBar().setTitle(placeName);
            defaultPlaceName = placeName;
        }
        streetViewLayout = (RelativeLayout)findViewById(R.id.rlStreetView);
        mapLayout = (RelativeLayout)findViewById(R.id.rlMap);
        mapToggle = (ToggleButton)findViewById(R.id.tbmap);
        // Checking a toggle hides its pane and unchecking shows it again; the two toggles act
        // independently of each other.
        mapToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b==true)
                {
                    mapLayout.setVisibility(View.GONE);
                }
                else
                {
                    mapLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        streetViewToggle = (ToggleButton)findViewById(R.id.tbstreetView);
        streetViewToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b==true)
                {
                    streetViewLayout.setVisibility(View.GONE);
                }
                else
                {
                    streetViewLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        mapTypeSpinner = (Spinner)findViewById(R.id.spinner);
        // Selections go to onItemSelected, which stores the position even while the map is not
        // ready.
        mapTypeSpinner.setOnItemSelectedListener(this);
        ArrayAdapter mapTypeAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item,mapTypeNames);
        mapTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        mapTypeSpinner.setAdapter(mapTypeAdapter);
        // The Places API key comes from the manifest meta-data under
        // com.google.android.geo.API_KEY, and Places must be initialized before launchPlaceSearch
        // runs.
        ApplicationInfo app = null;
        try {
            app = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Bundle bundle = app.metaData;
        Places.initialize(getApplicationContext(), bundle.getString("com.google.android.geo.API_KEY"));
        // Touching the field opens the autocomplete screen on ACTION_DOWN; consuming both DOWN and
        // UP keeps the field from taking focus and showing the keyboard, while other actions pass
        // through.
        placeSearchView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:

                        launchPlaceSearch();
                        return true;
                    case MotionEvent.ACTION_UP:
                        return true;
                    default:
                        return false;
                }

            }

        });
        searchButton = (ImageView)findViewById(R.id.search);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            launchPlaceSearch();
            }
        });
        // The panorama view gets the saved state here and needs the lifecycle calls forwarded
        // below; the callback fires once the panorama exists.
        streetViewPanoramaView = findViewById(R.id.street_view_panorama);
        streetViewPanoramaView.onCreate(savedInstanceState);
        streetViewPanoramaView.getStreetViewPanoramaAsync(new StreetViewPanoramaCallback());
    }

    /**
     * Positions the new panorama at the static place and shows the status text whenever a position
     * change finds no panorama. Only then does it publish the panorama to streetViewPanorama, so
     * onActivityResult skips the panorama until this point.
     */
    class StreetViewPanoramaCallback implements OnStreetViewPanoramaReadyCallback
    {
        @Override
        public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
            panorama.setPosition(new LatLng(latitude, longitude));
            panorama.setOnStreetViewPanoramaChangeListener(streetViewChangeListener);
            panorama.setOnStreetViewPanoramaChangeListener(new StreetViewPanorama.OnStreetViewPanoramaChangeListener()
            {
                @Override
                public void onStreetViewPanoramaChange(StreetViewPanoramaLocation location)
                {
                    // A null location, or one without links, means no panorama was found near the
                    // point, so the message is shown; a later change that finds one hides it
                    // again.
                    if(location!=null && location.links!=null)
                        statusText.setVisibility(View.INVISIBLE);
                    else
                    {
                        statusText.setVisibility(View.VISIBLE);
                        statusText.setText("Steet View is not available for given location.");
                    }
                }
            });
            streetViewPanorama = panorama;
        }
    }

    /**
     * Each lifecycle method below forwards the call to streetViewPanoramaView, as that view
     * requires.
     */
    @Override
    public void onResume() {
        super.onResume();
        streetViewPanoramaView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        streetViewPanoramaView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        streetViewPanoramaView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        streetViewPanoramaView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        streetViewPanoramaView.onSaveInstanceState(savedInstanceState);
    }

    /**
     * The up arrow behaves like back, including the interstitial.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
