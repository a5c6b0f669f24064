// Stand-in for Google Android DataTransport (the event store behind Firebase), which no registry here serves: the event store.
package f6;

public final class x_2 {
    /** The encoding events are stored in. */
    public final Clock r = System::currentTimeMillis;

    /** A step run on the store's database. */
    public interface a_2 {
        Object b(Object database);
    }

    /** The store's clock. */
    public interface Clock {
        long a();
    }
}
