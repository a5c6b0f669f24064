// Stand-in for Firebase component injection, which no registry here serves: holds a component that arrives later.
package ba;

import java.util.concurrent.atomic.AtomicReference;

public final class a_2 {
    public final AtomicReference<Object> a = new AtomicReference<>();
}
