// Stand-in for Google Play Billing, which no registry here serves: told when the connection to billing is set up or lost.
package com.android.billingclient.api;

public interface g_2 {
    void c(i_2 result);

    void f();
}
