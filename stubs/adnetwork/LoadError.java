// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: why an ad did not load, as the app's own code names it.
package adnetwork;

public class LoadError extends j6.j_2 {
    public LoadError(int code, String message) {
        super(code, message);
    }
}
