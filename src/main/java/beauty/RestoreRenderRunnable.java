/*
 * If the fragment's deform wrapper exists, calls restore on it and asks the fragment's GL view to
 * render again; if the wrapper is null, does nothing.
 */
package beauty;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

public final class RestoreRenderRunnable implements Runnable {
    public final BeautyFragment.ImageLoadTask task;

    public RestoreRenderRunnable(BeautyFragment.ImageLoadTask task) {
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CGEDeformFilterWrapper wrapper = this.task.fragment.deformWrapper;
        if (wrapper != null) {
            wrapper.restore();
            this.task.fragment.glView.requestRender();
        }
    }
}
