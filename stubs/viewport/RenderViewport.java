// Stand-in for the GPU filter renderer (android-gpuimage-plus over OpenGL), which no registry here serves and is not rebuilt: the area the image is drawn in.
package viewport;

public final class RenderViewport {
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public RenderViewport(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
