// Stand-in for Firebase Remote Config, which no registry here serves: the task that holds a cached config container.
package tasks;

public interface ConfigData {
}
