// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the listener of a banner or native ad load.
package j6;

public abstract class c_2 {
    /** The load failed. */
    public void b(j_2 error) {
    }

    /** The ad loaded; never called here. */
    public void d() {
    }
}
