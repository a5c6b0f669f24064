// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: why a full-screen ad could not be shown.
package j6;

public class a_2 {
    public final String b;

    public a_2(String message) {
        this.b = message;
    }
}
