// Stand-in for the AdMob and crypto-library callbacks merged into AppHelper, which no registry here serves: what a set-up runs for.
package events;

public final class SetupScope {
}
