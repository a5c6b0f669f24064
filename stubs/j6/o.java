// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the response info of a rewarded interstitial.
package j6;

public final class o {
}
