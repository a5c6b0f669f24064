package support;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.i_2;

import java.util.List;

/** The purchases listener of the app's own billing client, which only queries: updates are ignored. */
public final class DefaultPurchasesListener implements PurchasesUpdatedListener {
    /**
     * One shared instance; it holds no state.
     */
    public static final DefaultPurchasesListener DEFAULT = new DefaultPurchasesListener();

    /**
     * The client only queries, so an update carries nothing to act on.
     */
    @Override
    public void onPurchasesUpdated(i_2 result, List<Purchase> purchases) {
    }
}
