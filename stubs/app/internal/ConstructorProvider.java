// Stand-in for the Media3 extractor code merged into AppUtils, which no registry here serves under these names: supplies an extension extractor's constructor.
package app.internal;

import java.lang.reflect.Constructor;

public interface ConstructorProvider {
    Constructor<?> getMidiExtractorConstructor() throws Exception;
}
