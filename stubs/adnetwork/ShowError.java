// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: why a full-screen ad could not be shown, as the app's own code names it.
package adnetwork;

public class ShowError extends j6.a_2 {
    public ShowError(String message) {
        super(message);
    }
}
