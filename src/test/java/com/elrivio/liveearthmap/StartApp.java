/*
 * Takes the launcher from the package manager's launch intent for the app and builds it through
 * its full lifecycle. It then idles the main looper for four seconds and follows the next started
 * intent only when the first activity is finishing. A screen that has not handed off therefore
 * stays the one reported.
 */
package com.elrivio.liveearthmap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start (README: run by name, outside the test suite): Robolectric as the Android host
 * launches the activity that the manifest names as launcher, lets the splash's 4 seconds pass,
 * opens what it started, and prints which activity shows and its action-bar title.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage("com.elrivio.liveearthmap");
        Activity activity = open(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && activity.isFinishing()) {
            activity = open(next);
        }
        // AppCompat screens keep their title on the support action bar, so the title is read
        // there; any other activity gives its window title.
        CharSequence title = activity instanceof AppCompatActivity
                ? ((AppCompatActivity) activity).getSupportActionBar().getTitle() : activity.getTitle();
        System.out.println("Showing " + activity.getClass().getSimpleName() + ": \"" + title + "\"");
    }

    /**
     * Resolves the class named in the intent's component, so the intent must be explicit.
     * Class.forName throws ClassNotFoundException for an unknown name, and asSubclass throws
     * ClassCastException for a class that is not an Activity.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
