package billing;

import com.android.billingclient.api.g_2;
import com.android.billingclient.api.i_2;

import app.ui.listeners.BillingPurchaseHelper;

/** Once the helper's billing connection is set up, asks the plans' prices. */
public final class BillingHelperSetupListener implements g_2 {
    public final BillingPurchaseHelper helper;

    public BillingHelperSetupListener(BillingPurchaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public void c(i_2 result) {
        // Prices are asked for only when a is 0; otherwise nothing happens and no toast is shown.
        if (result.a == 0) {
            helper.queryPrices();
        }
    }

    @Override
    public void f() {
    }
}
