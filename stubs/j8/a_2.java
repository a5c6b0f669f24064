// Stand-in for Google Play services Tasks, which no registry here serves: a continuation (its result becomes the next task's).
package j8;

public interface a_2 {
    Object d(i_2 task);
}
