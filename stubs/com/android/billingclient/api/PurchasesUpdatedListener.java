// Stand-in for Google Play Billing, which no registry here serves: told the purchases a purchase flow made.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(i_2 result, List<Purchase> purchases);
}
