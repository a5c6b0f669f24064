// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the wrapper of an app-open load callback.
package t7;

public final class rf {
    public final l6.a_2.a_3 callback;

    public rf(l6.a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
    }
}
