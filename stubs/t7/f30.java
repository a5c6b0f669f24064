// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: holds an internal value.
package t7;

public final class f30 {
    public static final vn1 b = new vn1();
}
