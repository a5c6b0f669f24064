// Stand-in for Google User Messaging Platform (consent), which no registry here serves: why a consent form failed.
package p9;

public final class f_2 {
    public final int a;
    public final String b;

    public f_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
