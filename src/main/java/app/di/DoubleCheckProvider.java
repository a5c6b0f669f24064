package app.di;

import javax.inject.Provider;

/**
 * Calls the delegate at most once and caches the result, including null, because UNINITIALIZED
 * marks the empty state.
 */
public final class DoubleCheckProvider<T> implements Provider<T> {

    public static final Object UNINITIALIZED = new Object();

    // provider
    public volatile Provider<T> delegate;

    // instance
    public volatile Object instance = UNINITIALIZED;


    public DoubleCheckProvider(Provider<T> t) {

        this.delegate = t;
    }

    @SuppressWarnings("unchecked")
    // safe by double-check idiom
    @Override
    public T get() {
        Object localInstance = instance;
        // The unlocked volatile read lets later calls skip the lock. The second read under the
        // lock catches a value another thread has just stored.
        if (localInstance == UNINITIALIZED) {
            synchronized (this) {
                localInstance = instance;
                if (localInstance == UNINITIALIZED) {
                    T t = delegate.get();
                    // If the delegate re-entered get() and stored a value, a different result here
                    // throws instead of replacing it.
                    instance = reentrantCheck(instance, t);
                    // Null out the reference to the provider. We are never going to need it again, so we
                    // can make it eligible for GC.
                    delegate = null;
                    localInstance = t;
                }
            }
        }
        return (T) localInstance;
    }

    /**
     * Returns a provider that caches the value from the given delegate
     * provider.
     */
    @SuppressWarnings("unchecked")
    public static <P extends Provider<T>, T> Provider<T> wrap(P delegate) {
        // A provider that already caches is returned as-is, so it is never wrapped twice.
        return delegate instanceof DoubleCheckProvider ? delegate : new DoubleCheckProvider<T>(delegate);
    }

    public static Object reentrantCheck(Object currentInstance, Object newInstance) {
        boolean isReentrant = currentInstance != UNINITIALIZED;
        if (isReentrant && currentInstance != newInstance) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                            + currentInstance
                            + " & "
                            + newInstance
                            + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }
}
