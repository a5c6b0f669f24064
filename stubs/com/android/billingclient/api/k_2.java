// Stand-in for Google Play Billing, which no registry here serves: the purchases listener, under its shrunk name.
package com.android.billingclient.api;

public interface k_2 extends PurchasesUpdatedListener {
}
