/*
 * Starts the purchase of one plan chosen by subclasses through a string resource id. When the
 * result's a is 0 it calls helper.purchase with that id; any other value shows a short
 * billing-unavailable toast instead.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.android.billingclient.api.g_2;
import com.android.billingclient.api.i_2;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/** Once the billing connection is set up, starts the purchase of one plan. */
abstract class PlanPurchaseListener implements g_2 {
    public final BillingPurchaseHelper helper;
    private final int productId;

    PlanPurchaseListener(BillingPurchaseHelper helper, int productId) {
        this.helper = helper;
        // Holds the R.string value the subclass passes, such as remove_weekly, and hands it
        // unchanged to purchase.
        this.productId = productId;
    }

    @Override
    public void c(i_2 result) {
        if (result.a == 0) {
            helper.purchase(productId);
        } else {
            Toast.makeText(helper.context, R.string.billing_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does nothing.
     */
    @Override
    public void f() {
    }
}
