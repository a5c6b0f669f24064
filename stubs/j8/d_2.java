// Stand-in for Google Play services Tasks, which no registry here serves: told when a task completes.
package j8;

public interface d_2 {
    void f(i_2 task);
}
