// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the size of an app-open ad.
package q6;

public final class a4_2 {
    public static a4_2 s() {
        return new a4_2();
    }
}
