/*
 * Checks the premium plans dialog and how a purchase decides whether ads show. Static values
 * outlive a single test, so after each test forgetPurchases calls f_2.clearPurchases and sets
 * App.adsEnabled back to true. One test opens the plans from the Settings banner and expects the
 * billing_unavailable toast, with ads still on. Another opens them through
 * AppUtils.showInAppDialog on HomeScreen and reads f_2.lastLaunchedProduct after each Continue.
 * The last reports a weekly purchase before App.onCreate runs and expects ads off.
 */
package com.example.collagemakerapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.f_2;
import com.example.collagemakerapp.ads.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/** The premium dialog and the purchase flow, behind the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @After
    public void forgetPurchases() {
        f_2.clearPurchases();
        App.adsEnabled = true;
    }

    @Test
    public void anUnpaidUserSeesThePlansAndBuyingTheWeeklyOneIsRefusedHere() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.premium_banner).performClick();
        Dialog plans = ShadowDialog.getLatestDialog();
        assertTrue(plans.isShowing());
        plans.findViewById(R.id.btnContinue).performClick();
        // Runs the work queued on the main looper so the outcome of the click is shown before the
        // latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(settings.getString(R.string.billing_unavailable), ShadowToast.getTextOfLatestToast());
        assertTrue(App.adsEnabled);
    }

    @Test
    public void continueBuysTheHighlightedWeeklyPlanAndEachCardItsOwn() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        new app.util.AppUtils().showInAppDialog(home, home);
        Dialog plans = ShadowDialog.getLatestDialog();
        plans.findViewById(R.id.btnContinue).performClick();
        // With no card clicked, Continue launches the weekly product; clicking a card changes what
        // Continue launches, as the next two pairs check for monthly and lifetime.
        assertEquals(home.getString(R.string.remove_weekly), f_2.lastLaunchedProduct);
        plans.findViewById(R.id.monthly_pkg).performClick();
        plans.findViewById(R.id.btnContinue).performClick();
        assertEquals(home.getString(R.string.remove_monthly), f_2.lastLaunchedProduct);
        plans.findViewById(R.id.lifetime_pkg).performClick();
        plans.findViewById(R.id.btnContinue).performClick();
        assertEquals(home.getString(R.string.remove_lifetime), f_2.lastLaunchedProduct);
    }

    @Test
    public void aWeeklySubscriptionTheStoreReportsTurnsAdsOffAtStart() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The purchase is reported before onCreate runs again, so the start-up code can find it;
        // the idle that follows runs whatever start-up queued on the main looper.
        f_2.reportPurchase(new Purchase(app.getString(R.string.remove_weekly)));
        app.onCreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(App.adsEnabled);
    }
}
