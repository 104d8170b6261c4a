/*
 * Robolectric tests of DrawerActivity: drawer menu items start outward intents and close the
 * drawer, the back key asks before exiting, location permissions are requested only when missing,
 * the permission answer is handled, and the home tiles start their screens. Each check reads the
 * intent started by the action from TestHost.nextStarted.
 */
package com.elrivio.liveearthmap;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static com.elrivio.liveearthmap.TestHost.click;
import static com.elrivio.liveearthmap.TestHost.idle;
import static com.elrivio.liveearthmap.TestHost.nextStarted;
import static com.elrivio.liveearthmap.TestHost.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {

    /**
     * The two permissions in the order DrawerActivity requests them when neither is granted.
     */
    private static final String[] BOTH = {ACCESS_COARSE_LOCATION, ACCESS_BACKGROUND_LOCATION};

    /**
     * Opens the drawer without animation, picks a menu item as a user would, then runs the main
     * looper for a second and forces a scroll step so the drawer's close completes. It asserts
     * that the drawer is closed and returns the intent the item started.
     */
    private static Intent chooseInDrawer(DrawerActivity activity, int itemId) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(itemId, 0);
        // Advancing the main looper clock lets posted and delayed work from the item's handler run
        // before the drawer is inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the closing animation's step of a draw pass, which Robolectric has not
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        return nextStarted();
    }

    @Test
    public void drawerLinksStartTheirIntentsAndCloseTheDrawer() {
        DrawerActivity activity = open(DrawerActivity.class);
        String details = "https://play.google.com/store/apps/details?id=com.elrivio.liveearthmap";

        // Each menu item is checked in turn; chooseInDrawer reopens the drawer before every pick.
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio",
                chooseInDrawer(activity, R.id.more_apps).getDataString());
        // Share wraps an ACTION_SEND intent in a chooser, so the inner intent is read from
        // EXTRA_INTENT and must carry the app's store details address as its text.
        Intent chooser = chooseInDrawer(activity, R.id.share_app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(details, share.getStringExtra(Intent.EXTRA_TEXT));
        // Rate opens the same details address directly with ACTION_VIEW.
        Intent rate = chooseInDrawer(activity, R.id.rate_app);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(details, rate.getDataString());
        assertEquals("https://policy-host.example/p/privacy-policy.html", chooseInDrawer(activity, R.id.policy).getDataString());
    }

    @Test
    public void backAsksBeforeExiting() {
        DrawerActivity activity = open(DrawerActivity.class);
        // The first back press shows the dialog, and its negative button must leave the activity
        // running.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(activity.isFinishing());

        // A second back press shows a fresh dialog, and its positive button finishes the activity.
        activity.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyMissingLocationPermissionsAreRequested() {
        Application application = ApplicationProvider.getApplicationContext();
        // With nothing granted, opening the activity requests both permissions at once.
        assertArrayEquals(BOTH, shadowOf(open(DrawerActivity.class)).getLastRequestedPermission().requestedPermissions);

        shadowOf(application).grantPermissions(ACCESS_COARSE_LOCATION);
        // Once coarse location is granted, only the background permission is asked for.
        assertArrayEquals(new String[]{ACCESS_BACKGROUND_LOCATION},
                shadowOf(open(DrawerActivity.class)).getLastRequestedPermission().requestedPermissions);

        shadowOf(application).grantPermissions(ACCESS_BACKGROUND_LOCATION);
        // With both granted, no request is made, so the shadow records none.
        assertNull(shadowOf(open(DrawerActivity.class)).getLastRequestedPermission());
    }

    @Test
    public void aDeniedCoarseLocationToastsAndEndsTheAnswer() {
        DrawerActivity activity = open(DrawerActivity.class);
        // Request code 1 with coarse location denied must toast and show no dialog, whatever the
        // background answer.
        activity.onRequestPermissionsResult(1, BOTH, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        assertEquals("Location Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aDeniedBackgroundLocationWithGpsOffAsksToTurnLocationOn() {
        DrawerActivity activity = open(DrawerActivity.class);
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // With GPS on, a denied background permission shows no dialog.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        activity.onRequestPermissionsResult(1, BOTH, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // While GPS is off, neither a request code other than 1 nor an answer granting both
        // permissions shows a dialog.
        activity.onRequestPermissionsResult(2, BOTH, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        activity.onRequestPermissionsResult(1, BOTH, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Code 1, background denied and GPS off is the one case that shows the dialog; it cannot
        // be cancelled, and its positive button opens the location source settings.
        activity.onRequestPermissionsResult(1, BOTH, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted().getAction());
    }

    @Test
    public void tilesOpenTheirScreens() {
        DrawerActivity activity = open(DrawerActivity.class);
        // tiles and screens are parallel: clicking tiles[i] must start screens[i].
        int[] tiles = {R.id.currentLocation, R.id.route, R.id.streetView, R.id.places, R.id.nearby};
        Class<?>[] screens = {CurrentActivity.class, RouteActivity1.class, StreetViewActivity.class,
                FamousActivity.class, NearByActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }
}
