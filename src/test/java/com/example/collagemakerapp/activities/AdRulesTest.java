/*
 * Checks two ad rules. An interstitial request always calls back its caller, whether ads are on or
 * off. With ads off, the splash screen hides its ad view. App.adsEnabled is a static flag shared
 * across tests.
 */
package com.example.collagemakerapp.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.example.collagemakerapp.ads.AdManager;
import com.example.collagemakerapp.ads.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/** The rules the app's ad side rests on: the caller always goes on, and ads off hides the ad views. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    /**
     * Restores the static flag, so a test that turns ads off does not leak into later tests.
     */
    @After
    public void adsBackOn() {
        App.adsEnabled = true;
    }

    @Test
    public void anInterstitialReleasesItsCallerWhetherAdsAreOnOrOff() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        AtomicInteger released = new AtomicInteger();
        AdManager ads = AdManager.getInstance(home);
        ads.showInterstitial(false, released::incrementAndGet);
        // With ads on, the callback is reached only after the main looper runs its posted work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, released.get());
        App.adsEnabled = false;
        ads.showInterstitial(false, released::incrementAndGet);
        // With ads off, the callback has already run with no idling, so it is called directly.
        assertEquals(2, released.get());
    }

    @Test
    public void withAdsOffTheSplashHidesItsAdView() {
        App.adsEnabled = false;
        StartScreen splash = Robolectric.buildActivity(StartScreen.class).setup().get();
        // The splash view is GONE rather than INVISIBLE, so it takes no layout space.
        assertEquals(View.GONE, splash.findViewById(R.id.adview).getVisibility());
    }
}
