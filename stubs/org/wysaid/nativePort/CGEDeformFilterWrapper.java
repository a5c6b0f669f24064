// Stand-in for the GPU filter renderer (android-gpuimage-plus over OpenGL), which no registry here serves and is not rebuilt: the deform mesh. Its pulls change nothing here.
package org.wysaid.nativePort;

public class CGEDeformFilterWrapper {
    public static CGEDeformFilterWrapper create(int width, int height, float stride) {
        return new CGEDeformFilterWrapper();
    }

    public void setUndoSteps(int steps) {
    }

    public long getNativeAddress() {
        // Always 0 here, not the library's native mesh address.
        return 0L;
    }

    public void restore() {
    }

    public void release(boolean glThread) {
    }

    public void forwardDeform(float startX, float startY, float endX, float endY, float width, float height, float radius, float intensity) {
    }

    public void bloatDeform(float x, float y, float width, float height, float radius, float intensity) {
    }

    public void wrinkleDeform(float x, float y, float width, float height, float radius, float intensity) {
    }
}
