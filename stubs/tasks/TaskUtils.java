// Stand-in for Google Play services Tasks, which no registry here serves: a task completed with a result.
package tasks;

public final class TaskUtils {
    public static Object completedWith(Object result) {
        return j8.l_2.e(result);
    }
}
