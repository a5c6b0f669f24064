// Stand-in for Google Play services Tasks, which no registry here serves: told a task's result when it succeeds.
package j8;

public interface f_2 {
    void b(Object result);
}
