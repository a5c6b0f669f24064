// Stand-in for the small library callbacks merged into AppUtils, which no registry here serves: a marker that AppUtils carries.
package app.internal;

public interface EventDispatcher {
}
