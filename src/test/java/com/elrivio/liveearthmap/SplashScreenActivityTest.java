/*
 * Checks the splash screen's timed hand-off on Robolectric's paused main looper. The test advances
 * the clock to 10 ms before the 4-second mark and expects the splash still open with nothing
 * started. It then advances the last 10 ms and expects the splash finishing, with DrawerActivity
 * started.
 */
package com.elrivio.liveearthmap;

import static com.elrivio.liveearthmap.TestHost.nextStarted;
import static com.elrivio.liveearthmap.TestHost.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void afterFourSecondsTheSplashFinishesAndOpensHome() {
        long created = SystemClock.uptimeMillis();
        SplashScreenActivity splash = open(SplashScreenActivity.class);

        // created is read before open, so the idle length subtracts the time setup took. For
        // example, if setup takes 120 ms, the test idles for 3870 ms and lands exactly at created
        // + 3990.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 3990 - SystemClock.uptimeMillis()));
        assertFalse(splash.isFinishing());
        assertNull(nextStarted());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(splash.isFinishing());
        assertEquals(DrawerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
