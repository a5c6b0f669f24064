// Stand-in for a Play Billing client type, a billing service that is not rebuilt: AppUtils only types a field with it.
package com.android.billingclient.api;

public final class v_2 {
}
