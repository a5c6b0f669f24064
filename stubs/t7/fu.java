// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the mediation adapter creator.
package t7;

public final class fu {
}
