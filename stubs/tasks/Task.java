// Stand-in for Google Play services Tasks, which no registry here serves: a task's outcome, as the app's own code names it.
package tasks;

public abstract class Task {
    public abstract boolean isSuccessful();

    public abstract Object getResult();
}
