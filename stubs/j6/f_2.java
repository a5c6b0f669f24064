// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: an ad size in dp.
package j6;

public final class f_2 {
    public static final f_2 q = new f_2(-3, -4);
    public final int width;
    public final int height;
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
