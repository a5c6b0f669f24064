// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: a native ad. None is ever loaded here.
package x6;

public class b_2 extends nativead.NativeAdContent {
    /** Told when a native ad has loaded. */
    public interface c_2 {
        void a(b_2 ad);
    }
}
