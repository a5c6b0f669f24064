// Stand-in for the GPU filter renderer (android-gpuimage-plus over OpenGL), which no registry here serves and is not rebuilt.
// It holds the bitmap it is given and returns it unchanged as the result: filters have no effect.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGEImageHandler {
    private Bitmap bitmap;
    public String filterConfig = "";
    public float filterIntensity = 1f;

    public boolean initWithBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return bitmap != null;
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config == null ? "" : config;
    }

    public void setFilterWithAddres(long address) {
    }

    public void setFilterIntensity(float intensity) {
        filterIntensity = intensity;
    }

    public void setFilterIntensityAtIndex(float intensity, int index, boolean process) {
        // Ignores index and process; the library adjusts only that filter.
        filterIntensity = intensity;
    }

    public void processFilters() {
    }

    /** The result: a copy of the source, unchanged. */
    public Bitmap getResultBitmap() {
        return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void release() {
        bitmap = null;
    }
}
