// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: switches of the loaders; all off here, so loads run on the calling thread.
package t7;

public final class yl {
    public static final yl a = new yl();
    public static final yl b = new yl();
    public static final yl d = new yl();
    public static final yl k = new yl();

    public Object e() {
        return Boolean.FALSE;
    }
}
