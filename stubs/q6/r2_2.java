// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the callback of the settings service.
package q6;

public final class r2_2 {
    public r2_2(s2_2 helper) {
    }
}
