// Stand-in for Firebase component injection, which no registry here serves: a deferred component.
package la;

public final class a_2 {
    /** Told when the deferred component is available. */
    public interface a_3 {
        void c(b_2 provider);
    }
}
