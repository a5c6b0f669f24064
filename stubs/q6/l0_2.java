// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the app-open ad loader. No ad is served, so a load tells its callback it failed.
package q6;

import android.os.RemoteException;

public final class l0_2 {
    private t7.rf callback;

    public void S2(t7.rf callback) throws RemoteException {
        this.callback = callback;
    }

    public void a4(Object request) throws RemoteException {
        if (callback != null) {
            callback.callback.e(j6.j_2.noFill());
        }
    }
}
