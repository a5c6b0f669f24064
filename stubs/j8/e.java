// Stand-in for Google Play services Tasks, which no registry here serves: told when a task fails.
package j8;

public interface e {
    void d(Exception exception);
}
