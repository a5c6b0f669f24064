// Stand-in for Firebase Cloud Messaging, which no registry here serves: releases a wake lock.
package ra;

import android.content.Intent;

public final class p0_2 {
    public static void b(Intent intent) {
    }
}
