package app.ui.listeners;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/** Starts the purchase of the weekly plan once billing is set up. */
public final class WeeklyPurchaseListener extends PlanPurchaseListener {
    public WeeklyPurchaseListener(BillingPurchaseHelper helper) {
        // The id handed to helper.purchase is the string resource remove_weekly.
        super(helper, R.string.remove_weekly);
    }
}
