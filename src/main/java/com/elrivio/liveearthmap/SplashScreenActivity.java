/*
 * Shows a full-screen splash for 4000 ms while an interstitial loads, then finishes, opens
 * DrawerActivity and shows the interstitial if it is ready. A delayed Runnable on handler does the
 * hand-over, and onDestroy clears that handler.
 */
package com.elrivio.liveearthmap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashScreenActivity extends Activity {

    InterstitialAd interstitialAd;
    /**
     * Created while the activity is constructed on the main thread, so posted Runnables run on the
     * main thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getString(R.string.ad_id_Interstitial));
        final AdRequest adrequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adrequest);

        // The interstitial gets 4000 ms to load; if it is not ready by then, DrawerActivity opens
        // without it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Finishing first takes the splash off the back stack. The onDestroy that follows
                // cannot cancel this Runnable, because it is already running.
                finish();

                Intent intent = new Intent(getApplicationContext(), DrawerActivity.class);
                startActivity(intent);

                // Show the interstitial if it has loaded
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

            }
        }, 4000);
    }

    /** Leaving the splash with back cancels the hand-over, so home and the ad don't follow. */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
