// Stand-in for the GPU filter renderer (android-gpuimage-plus over OpenGL), which no registry here serves and is not rebuilt: the hook through which filters load their images.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public final class CGENativeLibrary {
    private static LoadImageCallback callback;

    public static void setLoadImageCallback(LoadImageCallback loadImageCallback, Object arg) {
        // The arg is dropped; the library hands it to the callback.
        callback = loadImageCallback;
    }

    /** Loads the images that filter configs name. */
    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bitmap, Object arg);
    }
}
