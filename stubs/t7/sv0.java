// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the load callback of a rewarded interstitial.
package t7;

public class sv0 {
    public void e(j6.j_2 error) {
    }
}
