// Stand-in for Google Play services Tasks, which no registry here serves: a continuation run on success, returning the next task.
package j8;

public interface h_2 {
    i_2 e(Object result);
}
