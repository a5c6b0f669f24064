// Stand-in for Google User Messaging Platform (consent), which no registry here serves: told when a consent update fails.
package loading;

public interface LoadCallback {
    void onLoadError(ErrorInfo error);
}
