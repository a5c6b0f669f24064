/*
 * Records transcoder entries and answers which target classes can be produced from a data class,
 * with lookups synchronized on the registry.
 */
package app.image.transcode;

import java.util.ArrayList;
import java.util.List;

public final class TranscoderRegistry {

    public final ArrayList<TranscoderEntry<?, ?>> entries = new ArrayList<>();

    /**
     * If dataClass already fits resourceClass, that class alone is returned without scanning.
     * Otherwise each entry whose source accepts dataClass and whose target fits resourceClass adds
     * its target once, in list order. For example, with data Bitmap and wanted byte[], Bitmap is
     * not a byte[], so an entry from Bitmap to byte[] adds byte[]. When nothing matches, the list
     * is empty.
     */
    public final synchronized <Z, R> List<Class<R>> getTranscodeClasses(Class<Z> dataClass, Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        if (resourceClass.isAssignableFrom(dataClass)) {
            result.add(resourceClass);
            return result;
        }
        for (TranscoderEntry<?, ?> entry : entries) {
            boolean matches = entry.sourceClass.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(entry.targetClass);

            if (matches && !result.contains(entry.targetClass)) {
                result.add((Class<R>) entry.targetClass);
            }
        }
        return result;
    }

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> targetClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(Class<Z> sourceClass, Class<R> targetClass, ResourceTranscoder<Z, R> transcoder) {
            this.sourceClass = sourceClass;
            this.targetClass = targetClass;
            this.transcoder = transcoder;
        }
    }
}
