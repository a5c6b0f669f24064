// Stand-in for Google Play Billing, which no registry here serves: told the purchases a query found.
package com.android.billingclient.api;

import java.util.List;

public interface j_2 {
    void d(i_2 result, List<Purchase> purchases);
}
