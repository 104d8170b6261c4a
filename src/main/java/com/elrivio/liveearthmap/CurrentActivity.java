/*
 * Shows a map and, once it is ready, puts a marker and the camera on the device's last known
 * location, trying the network provider before GPS. onCreate loads the layout and asks the map
 * fragment for its map asynchronously, and onMapReady then reads the location. If the permission
 * is missing or neither provider has a fix, it shows only a toast and leaves the map unmarked.
 */
package com.elrivio.liveearthmap;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;

/**
 * Map with one marker at the device's last known location, the camera centred there.
 */
public class CurrentActivity extends AppCompatActivity implements OnMapReadyCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Current Location");

        // The cast and getMapAsync assume activity_current holds a SupportMapFragment with id map;
        // onMapReady runs later with the map.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Location location = null;
        // DrawerActivity asks for the permission; without it no location is read.
        if (ActivityCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // The network fix is tried first, and GPS is asked only when that returns null, so
            // when both have a fix the network one wins.
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
        }
        if (location == null) {
            Toast.makeText(getApplicationContext(), "Current location not available", Toast.LENGTH_SHORT).show();
            // Returning here leaves the map without a marker and the camera where it starts.
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        googleMap.addMarker(new MarkerOptions().position(latLng).title("Current Location"));
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through the same path as the back key.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
