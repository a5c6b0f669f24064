// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the load callback of an interstitial ad.
package t6;

public abstract class b_2 {
    public abstract void e(j6.j_2 error);

    public abstract void g(Object ad);
}
