// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: why an ad did not load. No ad is ever served here, so every load ends with one.
package j6;

public class j_2 {
    public final int a;
    public final String b;

    public j_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    public static j_2 noFill() {
        return new j_2(3, "No ad to show (ads are not served here).");
    }

    @Override
    public String toString() {
        return "LoadAdError(" + a + ", " + b + ")";
    }
}
