// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: a native ad, as the app's own code names it.
package nativead;

public class NativeAdContent {
    /** Told when a native ad has loaded. */
    public interface OnLoadedListener extends x6.b_2.c_2 {
        void onNativeAdLoaded(NativeAdContent ad);

        @Override
        default void a(x6.b_2 ad) {
            onNativeAdLoaded(ad);
        }
    }
}
