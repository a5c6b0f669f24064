// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the wrapper of an ad listener.
package q6;

public final class r3_2 {
    public final j6.c_2 listener;

    public r3_2(j6.c_2 listener) {
        this.listener = listener;
    }
}
