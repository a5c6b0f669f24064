// Stand-in for Google Play services Tasks, which no registry here serves: a continuation that turns a finished task into a result.
package tasks;

public interface CompletionListener {
    Object applyActivatedConfig(Task task);
}
