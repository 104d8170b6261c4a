/*
 * Provides helpers shared by the screen tests. open builds an activity through its whole setup,
 * drains the main looper and clears the start queue, so a later nextStarted sees only what the
 * test's own actions start. The reading helpers treat the map fragment's view and the panorama's
 * first child as TextViews. runSearch and search run the Places search screen and deliver its
 * result as Android would. ShadowPlaceLookup replaces Geocoder look-ups with static answers set
 * through answer(), which stay in force for every later look-up.
 */
package com.elrivio.liveearthmap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.libraries.places.widget.AutocompleteActivity;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** What the tests do as Android's host: open screens, run posted work, read what they show. */
final class TestHost {
    private TestHost() {
    }

    static void idle() {
        // Runs only the work on the paused main looper that is already due, without advancing the
        // clock. Delayed posts, such as the splash's four-second timer, stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen; what it starts while opening (a permission request) is passed over. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, and idle() then runs work
        // the screen posted. Clearing the queue after both steps therefore also drops starts made
        // by that posted work.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).clearNextStartedActivities();
        return activity;
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** Puts a finger down on the view, as the touch that starts a tap. */
    static void touchDown(View view) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the position is (0,0). No ACTION_UP follows,
        // so click listeners never fire; only reactions to the finger going down do.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    static Intent nextStarted() {
        Application application = ApplicationProvider.getApplicationContext();
        // Removes and returns the oldest recorded start, or null when nothing was started, so each
        // start can be read only once.
        return shadowOf(application).getNextStartedActivity();
    }

    static String mapText(FragmentActivity activity) {
        // Requires the fragment at R.id.map to render as a TextView. Per the tests, its text
        // begins with the "Map type:" line and also lists markers and the camera.
        return ((TextView) activity.getSupportFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
    }

    static String panoramaText(Activity activity) {
        ViewGroup panorama = activity.findViewById(R.id.street_view_panorama);
        // The panorama container's first child must be a TextView, or the cast fails.
        return ((TextView) panorama.getChildAt(0)).getText().toString();
    }

    static Address address(String name, String line, double latitude, double longitude) {
        // Only the feature name, the first address line and the coordinates are set; the locale is
        // always Locale.US.
        Address address = new Address(Locale.US);
        address.setFeatureName(name);
        address.setAddressLine(0, line);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }

    /**
     * Runs the place search that a screen started, typing the text and pressing the keyboard's
     * search action; what it answers is left on the returned search screen.
     */
    static ShadowActivity runSearch(Intent started, String text) {
        AutocompleteActivity search = Robolectric.buildActivity(AutocompleteActivity.class, started).setup().get();
        // Expects the search screen's content root to hold the text field as its first child.
        EditText field = (EditText) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return shadowOf(search);
    }

    /** Runs the search and hands its answer back to the caller as Android does. */
    static void search(Activity caller, Intent started, String text) {
        ShadowActivity answer = runSearch(started, text);
        // The result is matched to the original intent, so it reaches onActivityResult with the
        // request code the caller used. idle() then runs whatever the caller posts in response.
        shadowOf(caller).receiveResult(started, answer.getResultCode(), answer.getResultIntent());
        idle();
    }

    /** The platform's geocoding service: answers with the addresses or the failure a test gives. */
    @Implements(Geocoder.class)
    public static class ShadowPlaceLookup {
        /**
         * These fields are static, so every Geocoder the screen creates answers with what the test
         * set.
         */
        private static List<Address> found;
        private static IOException failure;

        /** What the next look-ups answer: the failure if there is one, else the addresses. */
        static void answer(IOException failure, Address... found) {
            ShadowPlaceLookup.failure = failure;
            // Arrays.asList gives a fixed-size list, and with no addresses that list is empty
            // rather than null.
            ShadowPlaceLookup.found = Arrays.asList(found);
        }

        /**
         * Both arguments are ignored: every look-up throws the stored failure if there is one, and
         * otherwise returns the whole list. Before any answer() call, it returns null.
         */
        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) throws IOException {
            if (failure != null) {
                throw failure;
            }
            return found;
        }
    }
}
