// Stand-in for Google Android DataTransport (the event store behind Firebase), which no registry here serves: schedules the upload of stored events; here there are none.
package e6;

import java.util.Collections;

public final class t_2 {
    public final Store b = Collections::emptyList;
    public final Scheduler c = (context, attempt) -> { };

    /** The contexts with stored events. */
    public interface Store {
        Iterable<y5.q_2> v();
    }

    /** Schedules an upload. */
    public interface Scheduler {
        void b(y5.q_2 context, int attempt);
    }
}
