// Stand-in for Google Play Billing, which no registry here serves: the parameters of a purchase query.
package com.android.billingclient.api;

public final class l_2 {
    public final String productType;

    public l_2(a_2 builder) {
        this.productType = builder.a;
    }

    /** The builder: a is the product type ("inapp" or "subs"). */
    public static final class a_2 {
        public String a;
    }
}
