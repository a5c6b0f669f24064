// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: a flag.
package t7;

public final class ck {
}
