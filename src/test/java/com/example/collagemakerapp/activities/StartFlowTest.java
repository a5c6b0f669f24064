/*
 * Walks the entry screens and checks which activity each user action starts. next drains the main
 * looper before it reads the recorded start, because some screens start the next one from queued
 * work. Before each test, SubscriptionPrefs.instance is cleared and manifest checking is turned
 * on. The tests expect a fresh run to go from the splash to the privacy policy, and a run with
 * both preference flags set to go straight home. Further tests cover the home buttons, the home
 * timer thread's lifetime and the quit screen's rating.
 */
package com.example.collagemakerapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.ads2.SubscriptionPrefs;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/** Splash, privacy, permissions and home: the way into the app. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Without the idle, a start made from a posted runnable would not be recorded yet and
     * getNextStartedActivity would return null.
     */
    private static Intent next(android.app.Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Before
    public void forgetTheLastTestsPreferences() {
        // Clearing the static instance keeps one test's SubscriptionPrefs object from being reused
        // by the next.
        SubscriptionPrefs.instance = null;
        // Starting a screen the manifest doesn't declare throws, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void theSplashLeadsToThePrivacyPolicyFirst() {
        StartScreen splash = Robolectric.buildActivity(StartScreen.class).setup().get();
        // Advances the fake clock 15 seconds so any delayed work on the splash has run before its
        // start button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        splash.getStartBtn().performClick();
        assertEquals(PrivacyPolicyFragment.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void agreeWorksOnceTickedStoresItAndAsksForPermissions() {
        PrivacyPolicyFragment privacy = Robolectric.buildActivity(PrivacyPolicyFragment.class).setup().get();
        // The agree button starts out unclickable and only becomes clickable once the checkbox is
        // ticked.
        assertFalse(privacy.findViewById(R.id.agree_btn).isClickable());
        ((CheckBox) privacy.findViewById(R.id.cbPrivacy)).setChecked(true);
        assertTrue(privacy.findViewById(R.id.agree_btn).isClickable());
        privacy.findViewById(R.id.agree_btn).performClick();
        assertEquals(PermissionsActivity.class.getName(), next(privacy).getComponent().getClassName());
        // The agreement must persist as privacy_policy true in the SPARTAN_QR_PREF preferences,
        // which is what a later run checks.
        assertTrue(privacy.getSharedPreferences("SPARTAN_QR_PREF", Context.MODE_PRIVATE)
                .getBoolean("privacy_policy", false));
    }

    @Test
    public void grantedPermissionsOpenHomeAndAreRemembered() {
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        // Both media permissions are granted before allow is clicked, so the screen is expected to
        // go on to home.
        shadowOf(permissions.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        permissions.findViewById(R.id.allow).performClick();
        assertEquals(HomeScreen.class.getName(), next(permissions).getComponent().getClassName());
        assertTrue(permissions.getSharedPreferences("SPARTAN_QR_PREF", Context.MODE_PRIVATE).getBoolean("permissions", false));
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.findViewById(R.id.grid).performClick();
        assertEquals(GridScreen.class.getName(), next(home).getComponent().getClassName());
        home.findViewById(R.id.gallery).performClick();
        assertEquals(MyAppScreen.class.getName(), next(home).getComponent().getClassName());
        home.findViewById(R.id.collage_btn).performClick();
        Intent collage = next(home);
        assertEquals(PhotoPickerActivityGrid.class.getName(), collage.getComponent().getClassName());
        // The collage button opens the collage picker with Limit -1, unlike the limit of 2 that
        // PickerTest passes.
        assertEquals(-1, collage.getIntExtra("Limit", 0));
    }

    @Test
    public void homesAdButtonTimerEndsWithTheScreen() throws Exception {
        // java.util.Timer names its threads with the Timer- prefix by default; counting them
        // before HomeScreen exists gives a baseline.
        long before = timerThreads();
        org.robolectric.android.controller.ActivityController<HomeScreen> home = Robolectric.buildActivity(HomeScreen.class).setup();
        // setup is expected to start exactly one such thread.
        assertEquals(before + 1, timerThreads());
        home.pause().stop().destroy();
        // A cancelled Timer's thread ends asynchronously, so the test polls until the count drops
        // back to the baseline.
        testing.Waits.until(() -> timerThreads() == before);
        assertEquals(before, timerThreads());
    }

    private static long timerThreads() {
        // Counts every live thread in the JVM whose name starts with Timer-, whoever owns it,
        // which is why the tests compare against a baseline rather than zero.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-") && t.isAlive()).count();
    }

    @Test
    public void aLaterRunGoesFromTheSplashStraightHome() {
        StartScreen splash = Robolectric.buildActivity(StartScreen.class).setup().get();
        // The flags are written after setup but before the clock advances, so the start button's
        // choice is expected to see them.
        SubscriptionPrefs.prefs.edit().putBoolean("privacy_policy", true).putBoolean("permissions", true).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        splash.getStartBtn().performClick();
        assertEquals(HomeScreen.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void backOnHomeAsksToQuitWhereARatingPicksStoreOrMail() {
        // Turned off for this test because the store and mail intents that the rating starts have
        // no matching activity here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false); // no store or mail app here
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.onBackPressed();
        assertEquals(QuitActivity.class.getName(), next(home).getComponent().getClassName());
        QuitActivity quit = Robolectric.buildActivity(QuitActivity.class).setup().get();
        android.widget.RatingBar stars = quit.findViewById(R.id.rating_bar);
        // A 5-star rating is expected to start an ACTION_VIEW intent, and a 2-star rating a
        // chooser.
        stars.setRating(5f);
        assertEquals(Intent.ACTION_VIEW, next(quit).getAction());
        stars.setRating(2f);
        assertEquals(Intent.ACTION_CHOOSER, next(quit).getAction());
    }
}
