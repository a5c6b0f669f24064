// Stand-in for Google Play Billing, which no registry here serves: the result of a billing call (0 is OK, 3 billing unavailable).
package com.android.billingclient.api;

public final class i_2 {
    public final int a;
    public final String b;

    public i_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
