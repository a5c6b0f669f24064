// Stand-in for Google Play Billing, which no registry here serves: a purchase of one or more products.
package com.android.billingclient.api;

import java.util.Arrays;
import java.util.List;

public final class Purchase {
    private final List<String> products;

    public Purchase(String... products) {
        this.products = Arrays.asList(products);
    }

    /** The ids of the purchased products. */
    public List<String> getProducts() {
        return products;
    }
}
