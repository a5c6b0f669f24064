// Stand-in for Google Play services Tasks, which no registry here serves. Here every task completes at once, with a result or an exception, and its
// listeners run when they are added.
package j8;

import java.util.concurrent.Executor;

public final class i_2<T> extends tasks.Task implements tasks.ConfigData {
    private final T result;
    private final Exception exception;

    i_2(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    @Override
    public boolean isSuccessful() {
        return exception == null;
    }

    @Override
    public Object getResult() {
        if (exception != null) {
            // Play services throws RuntimeExecutionException for a failed task; this stub throws
            // IllegalStateException.
            throw new IllegalStateException(exception);
        }
        return result;
    }

    /** Whether the task succeeded. */
    public boolean o() {
        return isSuccessful();
    }

    /** The exception the task failed with, or null. */
    public Exception j() {
        return exception;
    }

    /** The result, throwing the failure when it is of the given type. */
    public <X extends Throwable> T l(Class<X> type) throws X {
        if (exception != null && type.isInstance(exception)) {
            throw type.cast(exception);
        }
        getResult();
        return result;
    }

    /** Continues with a task whose result is the continuation's. */
    public i_2 i(Executor executor, a_2 continuation) {
        try {
            Object next = continuation.d(this);
            return next instanceof i_2 ? (i_2) next : l_2.e(next);
        } catch (RuntimeException failure) {
            return new i_2<>(null, failure);
        }
    }

    /** On success, continues with the task the continuation returns; a failure is passed on. */
    public i_2 p(h_2 continuation) {
        return exception != null ? this : continuation.e(result);
    }

    /** Adds a success listener. */
    public i_2<T> e(f_2 listener) {
        if (exception == null) {
            listener.b(result);
        }
        return this;
    }

    /** Adds a failure listener. */
    public i_2<T> c(e listener) {
        if (exception != null) {
            listener.d(exception);
        }
        return this;
    }
}
