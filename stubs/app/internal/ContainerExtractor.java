// Stand-in for the Media3 extractor code merged into AppUtils, which no registry here serves under these names: an extractor, looked up by class.
package app.internal;

public interface ContainerExtractor {
}
