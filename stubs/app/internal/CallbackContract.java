// Stand-in for the small library callbacks merged into AppUtils, which no registry here serves: given a value to release.
package app.internal;

public interface CallbackContract {
    void releaseResource(Object value);
}
