package app.ui.listeners;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/** Starts the purchase of the monthly plan once billing is set up. */
public final class MonthlyPurchaseListener extends PlanPurchaseListener {
    public MonthlyPurchaseListener(BillingPurchaseHelper helper) {
        // The id handed to helper.purchase is the string resource remove_monthly.
        super(helper, R.string.remove_monthly);
    }
}
