/*
 * Handles the billing client's setup result: when result field a is 0 it builds an l_2 from a
 * builder whose a is "inapp" and passes it with App.lifecycleObserver to billingClient.w.
 */
package app.ads2;

import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.l_2;
import com.example.collagemakerapp.ads.App;

public final class BillingSetupListener implements g_2 {
    public final App app;
    public BillingSetupListener(App app) {
        this.app = app;
    }
    @Override
    public void f() {
    }
    @Override
    public void c(i_2 result) {
        // Any other value of a leaves billingClient untouched, and f does nothing either.
        if (result.a == 0) {
            App App = this.app;
            f_2 billingClient = App.billingClient;
            l_2.a_2 builder = new l_2.a_2();
            builder.a = "inapp";
            billingClient.w(new l_2(builder), App.lifecycleObserver);
        }


    }

}
