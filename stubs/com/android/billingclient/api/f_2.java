// Stand-in for Google Play Billing, which no registry here serves.
// It connects at once and knows no purchase: the user is unpaid. A purchase flow and a price
// query answer BILLING_UNAVAILABLE. Only a test's own call to reportPurchase puts a purchase in it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    private static final List<Purchase> purchases = new ArrayList<>();

    /** For tests to read: the product of the last purchase flow started. */
    public static String lastLaunchedProduct;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    public f_2(Context context) {
        this(context, null);
    }

    public f_2(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the store reports this purchase from now on. */
    public static void reportPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    /** For tests only: the store forgets every purchase. */
    public static void clearPurchases() {
        purchases.clear();
    }

    /** Starts the connection; it is set up at once. */
    public void m(g_2 stateListener) {
        // The listener hears before m returns; Play Billing reports the set-up asynchronously.
        ready = true;
        stateListener.c(new i_2(OK, ""));
    }

    /** Queries the purchases the user owns. */
    public void w(l_2 params, j_2 responseListener) {
        // Answers before w returns, unlike Play Billing's asynchronous purchase query.
        responseListener.d(new i_2(OK, ""), new ArrayList<>(purchases));
    }

    /** Whether the connection is set up. */
    public boolean c() {
        return ready;
    }

    /** Asks a product's price: no product is served here, so the answer is unavailable. */
    public void queryProductDetails(String productId, ProductDetailsResponseListener detailsListener) {
        detailsListener.onProductDetailsResponse(new i_2(BILLING_UNAVAILABLE, "Billing is not available here."), null);
    }

    /** Starts the purchase of a product: billing is unavailable here, and the listener hears so. */
    public i_2 launchBillingFlow(Activity activity, String productId) {
        lastLaunchedProduct = productId;
        i_2 result = new i_2(BILLING_UNAVAILABLE, "Billing is not available here.");
        if (listener != null) {
            listener.onPurchasesUpdated(result, null);
        }
        return result;
    }
}
