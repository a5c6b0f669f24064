// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: what a native ad loader tells: its ad listener.
package q6;

public final class a3_2 {
    public j6.c_2 adListener;
}
