package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.k_2;
import com.example.collagemakerapp.ads.App;

import java.util.List;

import app.ads2.SubscriptionPrefs;
import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/**
 * Owns a billing connection for the premium plans: it writes their prices for the premium dialog,
 * starts a plan's purchase on the activity, and turns ads off for good once a plan is bought.
 */
public final class BillingPurchaseHelper {
    public Context context;
    public Activity activity;
    public SubscriptionPrefs prefs;
    /**
     * billingClient is not set here; it, and activity for purchase, must be assigned before
     * queryPrices or purchase is called.
     */
    public f_2 billingClient;
    /**
     * Both listener fields hold this same method reference.
     */
    public final k_2 listener = this::onPurchasesUpdated;
    public final PurchasesUpdatedListener purchasesUpdatedListener = listener;

    public BillingPurchaseHelper(Context context) {
        this.context = context;
        this.prefs = SubscriptionPrefs.getInstance(context);
    }

    /** Asks each plan's price and stores the ones the store answers, under the keys the dialog reads. */
    public void queryPrices() {
        storePrice(R.string.remove_weekly, "WEEKLY_PRICE");
        storePrice(R.string.remove_monthly, "MONTHLY_PRICE");
        storePrice(R.string.remove_lifetime, "LIFE_TIME_PRICE");
    }

    private void storePrice(int productId, String key) {
        billingClient.queryProductDetails(context.getString(productId), (result, price) -> {
            // Only an answer with result.a of 0 and a price is stored; otherwise the key keeps
            // whatever it held before.
            if (result.a == 0 && price != null) {
                SubscriptionPrefs.prefs.edit().putString(key, price).apply();
            }
        });
    }

    /** Starts the purchase of the plan with this product id (a string resource). */
    public void purchase(int productId) {
        billingClient.launchBillingFlow(activity, context.getString(productId));
    }

    private void onPurchasesUpdated(i_2 result, List<Purchase> purchases) {
        // Only a non-empty purchase list with result.a of 0 counts; it turns ads off for this run
        // and stores is_purchased.
        if (result.a == 0 && purchases != null && !purchases.isEmpty()) {
            App.adsEnabled = false;
            context.getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0).edit().putBoolean("is_purchased", true).apply();
        } else if (result.a != 1) {
            Toast.makeText(context, R.string.billing_unavailable, Toast.LENGTH_SHORT).show();
        }
    }
}
