// Stand-in for Google User Messaging Platform (consent), which no registry here serves: the consent form.
package p9;

public final class b_2 {
    /** Told when the consent form is closed, with the error if it failed (null here). */
    public interface a_2 {
        void a(f_2 error);
    }
}
