// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the callback of a full-screen ad. No ad is shown, so nothing calls it.
package com.android.billingclient.api;

public abstract class e {
    /** Dismissed. */
    public void d() {
    }

    /** Failed to show. */
    public void f(j6.a_2 error) {
    }

    /** Failed to show, as the app's own error type names it. */
    public void f(adnetwork.ShowError error) {
    }

    /** Shown. */
    public void h() {
    }
}
