// Stand-in for Google Play services Tasks, which no registry here serves: told when a task completes.
package tasks;

public interface OnCanceledListener {
    void cancelPending(Task task);
}
