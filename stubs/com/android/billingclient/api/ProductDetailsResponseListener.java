// Stand-in for Google Play Billing, which no registry here serves: told a product's price.
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(i_2 result, String formattedPrice);
}
