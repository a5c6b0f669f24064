// Stand-in for the small library callbacks merged into AppUtils, which no registry here serves: something that can be released.
package app.internal;

public interface ReleasableResource {
    void release();
}
