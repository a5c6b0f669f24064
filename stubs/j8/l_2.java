// Stand-in for Google Play services Tasks, which no registry here serves: makes tasks.
package j8;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class l_2 {
    /** A task with the callable's result, run at once. */
    public static <T> i_2<T> c(Executor executor, Callable<T> callable) {
        try {
            return new i_2<>(callable.call(), null);
        } catch (Exception failure) {
            return new i_2<>(null, failure);
        }
    }

    /** A task completed with this result. */
    public static <T> i_2<T> e(T result) {
        return new i_2<>(result, null);
    }

    /** A task completed once all the given ones are: they all are already. */
    public static i_2<Object> f(i_2<?>... tasks) {
        // Unlike Tasks.whenAll, a failed task still gives success here.
        return new i_2<>(tasks, null);
    }
}
