// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the SDK's start-up. Once started it tells every queued listener.
package q6;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class s2_2 {
    private static final s2_2 INSTANCE = new s2_2();
    public final Object a = new Object();
    public final List<o6.b_2> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public final Settings f = new Settings();
    public final Object g = new Object();

    public static s2_2 c() {
        return INSTANCE;
    }

    /** Connects to the settings service: nothing to connect to here. */
    public void a(Context context) {
    }

    /** The start-up state. */
    public o6.a_2 b() {
        return new o6.a_2();
    }

    /** Starts the SDK, then tells the queued listeners. */
    public void e(Context context) {
        List<o6.b_2> listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (o6.b_2 listener : listeners) {
            listener.a(b());
        }
    }

    /** The settings service. */
    public static final class Settings {
        public void K1(r2_2 callback) throws RemoteException {
        }

        public void u1(t7.fu adapterCreator) throws RemoteException {
        }
    }
}
