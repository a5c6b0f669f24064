// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the wrapper of a native ad listener.
package t7;

public final class cx {
    public final x6.b_2.c_2 listener;

    public cx(x6.b_2.c_2 listener) {
        this.listener = listener;
    }
}
