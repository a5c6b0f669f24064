// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the flag reader; every flag reads false here.
package q6;

public final class r {
    public static final r d = new r();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(t7.ck flag) {
            return Boolean.FALSE;
        }
    }
}
