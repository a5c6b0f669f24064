// Stand-in for the AdMob GASS client merged into AppUtils, an ad service that is not rebuilt: a fetched result.
package app.internal;

public final class FetchResult {
}
