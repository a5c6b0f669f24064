/*
 * Starts a purchase for whichever plan string sits in slot 0 of the selection array. Each click
 * builds a new BillingPurchaseHelper and fills in its activity, context and prefs. It then creates
 * an f_2 billing client from the helper's purchasesUpdatedListener and passes m a plan-specific
 * listener that wraps the helper. Missing prerequisites raise IllegalArgumentException, and a
 * value that matches no plan does nothing.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.f_2;

import app.ads2.SubscriptionPrefs;

public final class PurchaseClickListener implements View.OnClickListener {
    public final String[] selectedPkg;
    public final Activity activity;
    public final Context context;

    public PurchaseClickListener(Context context, String[] selectedPkg, Activity activity) {
        this.context = context;
        this.selectedPkg = selectedPkg;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Context context = this.context;
        String[] selectedPkg = this.selectedPkg;
        Activity activity = this.activity;
        // A fresh helper is made per click, so nothing from an earlier tap is reused.
        BillingPurchaseHelper helper = new BillingPurchaseHelper(context);
        // The literal is the receiver, so a null in slot 0 matches no branch instead of throwing.
        if ("lifetime".equals(selectedPkg[0])) {
            helper.activity = activity;
            helper.context = context;
            // The lifetime branch reads prefs through context, while the weekly and monthly
            // branches pass activity.
            helper.prefs = SubscriptionPrefs.getInstance(context);
            PurchasesUpdatedListener purchasesUpdatedListener = helper.purchasesUpdatedListener;
            if (activity != null) {
                // If the helper's listener is null, the click throws here before any client is
                // created.
                if (purchasesUpdatedListener == null) {
                    throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                }
                f_2 billingClient = purchasesUpdatedListener == null ? new f_2(activity) : new f_2(activity, purchasesUpdatedListener);
                helper.billingClient = billingClient;
                // m is called only when c() returns false on the new client, while the weekly and
                // monthly branches call m unconditionally.
                if (!billingClient.c()) {
                    helper.billingClient.m(new LifetimePurchaseListener(helper));
                }
            } else {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
        } else if ("weekly".equals(selectedPkg[0])) {
            helper.activity = activity;
            helper.context = context;
            helper.prefs = SubscriptionPrefs.getInstance(activity);
            PurchasesUpdatedListener purchasesUpdatedListener = helper.purchasesUpdatedListener;
            if (purchasesUpdatedListener != null) {
                // Unlike the lifetime branch, this client is built from context rather than
                // activity.
                helper.billingClient = purchasesUpdatedListener == null ? new f_2(context) : new f_2(context, purchasesUpdatedListener);
                helper.billingClient.m(new WeeklyPurchaseListener(helper));
            } else {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
        } else if ("monthly".equals(selectedPkg[0])) {
            helper.activity = activity;
            helper.context = context;
            helper.prefs = SubscriptionPrefs.getInstance(activity);
            PurchasesUpdatedListener purchasesUpdatedListener = helper.purchasesUpdatedListener;
            if (purchasesUpdatedListener != null) {
                helper.billingClient = purchasesUpdatedListener == null ? new f_2(context) : new f_2(context, purchasesUpdatedListener);
                helper.billingClient.m(new MonthlyPurchaseListener(helper));
            } else {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
        }
    }
}
