/*
 * Shows the app's home screen: a navigation drawer, a banner ad and five tiles that each open a
 * separate screen. Drawer menu taps go to onNavigationItemSelected, which opens a store page, a
 * share chooser or the policy page, then closes the drawer. onCreate also asks for location
 * access, and onRequestPermissionsResult handles the answer. Both use request code 1. A denied
 * coarse permission shows a toast. A denied background permission with GPS off leads the user to
 * the system location settings. Pressing back asks for confirmation before the activity finishes.
 */
package com.elrivio.liveearthmap;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;

/**
 * Acts as its own drawer listener, so the NavigationView set up in onCreate routes every menu tap
 * into this class.
 */
public class DrawerActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Each tile layout is given a click listener in onCreate that starts one fixed activity with
     * no extras.
     */
    RelativeLayout currentLocationLayout, routeLayout, streetViewLayout, placesLayout, nearbyLayout;
    /**
     * Only assigned inside onRequestPermissionsResult, when the background permission comes back
     * denied.
     */
    LocationManager locationManager;
    AdView adView;

    /**
     * Each known menu id builds and starts one intent. An id that matches no branch starts
     * nothing. In every case the drawer is closed and true is returned, which marks the tapped
     * item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        Intent res;


        if (id == R.id.more_apps) {

            res = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
            startActivity(res);

        }
        else if (id == R.id.share_app) {
            res = new Intent();
            res.setAction(Intent.ACTION_SEND);
            // The shared link is built from getPackageName(), so it always points to the store
            // page of the installed package.
            res.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            res.setType("text/plain");
            // The chooser makes the system ask which app to share with each time, under the title
            // "Share via".
            Intent shareIntent = Intent.createChooser(res, "Share via");
            startActivity(shareIntent);

        }
        else if (id == R.id.rate_app) {

            res = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(res);

        } else if (id == R.id.policy) {

            res = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("https://policy-host.example/p/privacy-policy.html"));
            startActivity(res);

        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is never called, so back alone never leaves this screen. Only
        // "Yes" calls finish(); "No" has a null listener and just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setNegativeButton("No", null).show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, or every findViewById below returns null.
        setContentView(R.layout.activity_drawer);

        adView = findViewById(R.id.adView);
        // addTestDevice marks the listed device ids to get test ads; other devices get normal ads
        // from the same request.
        AdRequest adRequest=new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("C08DB07920EAA93826E85D8115816DF0")
                .build();
        // Every callback is empty or just calls super, so a failed or closed ad changes nothing on
        // this screen.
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


        Toolbar toolbar =  findViewById(R.id.toolbar);
        // getSupportActionBar() on the next line only returns this toolbar once it has been
        // installed as the action bar.
        setSupportActionBar(toolbar);
        // The title is passed as HTML so the font tag can color it white.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>Live Earth Map</font>"));

        DrawerLayout drawer =  findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's nav icon, so tapping the icon opens and closes the
        // drawer. The two strings are the open and close descriptions.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,
                drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // White drawer toggle icon
        toggle.getDrawerArrowDrawable().setColor(Color.WHITE);
        drawer.addDrawerListener(toggle);

        // Makes the icon match whether the drawer is currently open or closed, for example after
        // recreation.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // Request the location permissions that weren't granted
        if (ActivityCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // If coarse access is already granted, only background access is requested, and only
            // when it is missing. Otherwise both are requested together. Either way code 1 is
            // used, which is the only code the result handler acts on.
            if (ActivityCompat.checkSelfPermission(this, ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(this, new String[]{ACCESS_BACKGROUND_LOCATION}, 1);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{ACCESS_COARSE_LOCATION, ACCESS_BACKGROUND_LOCATION}, 1);
        }


        currentLocationLayout = (RelativeLayout)  findViewById(R.id.currentLocation);
        routeLayout = (RelativeLayout)  findViewById(R.id.route);
        streetViewLayout = (RelativeLayout)  findViewById(R.id.streetView);
        placesLayout = (RelativeLayout)  findViewById(R.id.places);
        nearbyLayout = (RelativeLayout) findViewById(R.id.nearby);

        currentLocationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tile handlers all start their screen from the application context and add no
                // extras.
                Intent i = new Intent(getApplicationContext(), CurrentActivity.class);
                startActivity(i);

            }
        });

        routeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), RouteActivity1.class);
                startActivity(i);

            }
        });

        streetViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), StreetViewActivity.class);
                startActivity(i);

            }
        });

        placesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), FamousActivity.class);
                startActivity(i);

            }
        });

        nearbyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), NearByActivity.class);
                startActivity(i);

            }
        });


    }

    /**
     * Any request code other than 1 is ignored apart from the super call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1){
            // The permissions and grantResults arrays are parallel, so index i pairs each name
            // with its result.
            for (int i = 0; i < permissions.length; i++) {
                if  (permissions[i].equalsIgnoreCase(ACCESS_COARSE_LOCATION)) {
                    // PERMISSION_DENIED is -1, so a negative value means denied. The return also
                    // skips later entries. With {COARSE, BACKGROUND} and coarse denied at index 0,
                    // the background entry is never checked.
                    if (grantResults[i]<0){
                        Toast.makeText(getApplicationContext(), "Location Permission Denied", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                else if  (permissions[i].equalsIgnoreCase(ACCESS_BACKGROUND_LOCATION)) {
                    if (grantResults[i]<0){
                        // The location service is only looked up here, the first time it is
                        // needed.
                        locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

                        // Only the GPS provider is checked. The dialog cannot be cancelled, so its
                        // single OK button, which opens the location settings screen, is the only
                        // way to dismiss it.
                        if (!locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER)){
                            new AlertDialog.Builder (DrawerActivity.this)
                                    .setMessage("For better experience, turn on device location, " +
                                            "which uses google's location service.")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                        }
                                    })
                                    .setCancelable(false)
                                    .show();
                        }

                    }
                }
            }
        }
    }

}
