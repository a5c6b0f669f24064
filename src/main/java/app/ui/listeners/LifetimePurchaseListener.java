package app.ui.listeners;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/** Starts the purchase of the lifetime plan once billing is set up. */
public final class LifetimePurchaseListener extends PlanPurchaseListener {
    public LifetimePurchaseListener(BillingPurchaseHelper helper) {
        // The id handed to helper.purchase is the string resource remove_lifetime.
        super(helper, R.string.remove_lifetime);
    }
}
