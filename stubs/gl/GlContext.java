// Stand-in for the GPU filter renderer (android-gpuimage-plus over OpenGL), which no registry here serves and is not rebuilt: an off-screen GL context.
package gl;

public final class GlContext {
    public static GlContext obtain() {
        return new GlContext();
    }

    public void makeCurrent() {
    }

    public void release() {
    }
}
