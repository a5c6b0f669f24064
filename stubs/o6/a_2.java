// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the state of the SDK's start-up.
package o6;

public final class a_2 {
}
