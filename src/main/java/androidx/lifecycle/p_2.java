package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

/** Records, per method name, the kinds of call already made, so an adapter calls each once. */
public final class p_2 extends MethodCallsLogger {
    public final Map<String, Integer> r_2 = new HashMap<>();
}
