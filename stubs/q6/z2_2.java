// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: a native ad loader. No ad is served, so a load tells its listener it failed.
package q6;

public final class z2_2 {
    private final a3_2 target;

    public z2_2(a3_2 target) {
        this.target = target;
    }

    public void load() {
        if (target.adListener != null) {
            target.adListener.b(j6.j_2.noFill());
        }
    }
}
