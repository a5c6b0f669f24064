// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the native ad loader builder.
package q6;

import android.os.RemoteException;

public final class g0_2 {
    private final a3_2 target = new a3_2();

    public void h4(t7.cx nativeListener) throws RemoteException {
    }

    public void V3(r3_2 listener) throws RemoteException {
        target.adListener = listener.listener;
    }

    public z2_2 c() throws RemoteException {
        return new z2_2(target);
    }
}
