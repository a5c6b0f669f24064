package androidx.lifecycle;

/**
 * A generated lifecycle adapter told each event without its owner; it hands the lifecycle's calls
 * on to a(event, onAny, logger).
 */
public interface d_2 extends GeneratedAdapter {
    void a(Lifecycle.Event event, boolean onAny, p_2 logger);

    @Override
    default void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        a(event, onAny, logger == null ? null : new p_2());
    }
}
