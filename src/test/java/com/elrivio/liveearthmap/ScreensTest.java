/*
 * Opens each screen in turn. The first test checks that every ad container has no child views and
 * that back finishes each screen except DrawerActivity; the second clicks the home menu item on
 * every sub-screen and checks that it finishes.
 */
package com.elrivio.liveearthmap;

import static com.elrivio.liveearthmap.TestHost.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void everyScreenWorksWithoutAdsAndBackLeavesIt() {
        for (Class<? extends Activity> type : Arrays.<Class<? extends Activity>>asList(DrawerActivity.class,
                FamousActivity.class, NearByActivity.class, StreetViewActivity.class, PeaksActivity.class,
                OceansActivity.class, RiversActivity.class, WondersActivity.class)) {
            Activity screen = open(type);
            // The screen's class name is the assertion message, so a failure names the screen.
            assertEquals(type.getSimpleName(), 0, ((ViewGroup) screen.findViewById(R.id.adView)).getChildCount());
            // DrawerActivity is skipped because its back key opens an exit dialog instead of
            // finishing.
            if (type != DrawerActivity.class) {
                screen.onBackPressed();
                assertTrue(type.getSimpleName(), screen.isFinishing());
            }
        }
        // RouteActivity1 holds its ad in fl_adplaceholder, so it is checked apart from the others.
        RouteActivity1 route = open(RouteActivity1.class);
        assertEquals(0, ((ViewGroup) route.findViewById(R.id.fl_adplaceholder)).getChildCount());
        route.onBackPressed();
        assertTrue(route.isFinishing());
    }

    @Test
    public void theUpArrowLeavesEverySubScreen() {
        for (Class<? extends Activity> type : Arrays.<Class<? extends Activity>>asList(CurrentActivity.class,
                RouteActivity1.class, StreetViewActivity.class, FamousActivity.class, NearByActivity.class,
                AirportsActivity.class, PeaksActivity.class, RiversActivity.class, WondersActivity.class,
                DesertsActivity.class, OceansActivity.class)) {
            Activity screen = open(type);
            // Clicking android.R.id.home acts as the up arrow and reaches onSupportNavigateUp.
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
    }
}
