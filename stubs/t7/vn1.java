// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: an internal value.
package t7;

public final class vn1 {
}
