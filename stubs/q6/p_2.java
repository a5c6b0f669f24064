// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the holder of the ad client.
package q6;

public final class p_2 {
    public static final p_2 f = new p_2();
    public final n_2 b = new n_2();
}
