// Stand-in for the GPU filter renderer (android-gpuimage-plus over OpenGL), which no registry here serves and is not rebuilt: releases the view's image handler on the GL thread.
package glview;

public final class ReleaseRunnable implements Runnable {
    private final GLImageView view;

    public ReleaseRunnable(GLImageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.renderer != null) {
            view.renderer.release();
            view.renderer = null;
        }
    }
}
