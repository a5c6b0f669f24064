// Stand-in for the GPU filter renderer (android-gpuimage-plus over OpenGL), which no registry here serves and is not rebuilt: applies the view's filter intensity to one filter of its chain.
package filterview;

import glview.GLImageView;

public final class FilterUpdateTask implements Runnable {
    private final GLImageView view;
    private final int index;

    public FilterUpdateTask(GLImageView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void run() {
        if (view.renderer != null) {
            view.renderer.setFilterIntensityAtIndex(view.filterIntensity, index, true);
        }
        view.requestRender();
        synchronized (view.lock) {
            view.pendingEvents++;
        }
    }
}
