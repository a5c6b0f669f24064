// Stand-in for Google Android DataTransport (the event store behind Firebase), which no registry here serves: runs a step in a critical section.
package g6;

public final class b_2 {
    /** A step run in a critical section. */
    public interface a_2 {
        Object a();
    }
}
