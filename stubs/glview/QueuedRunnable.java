// Stand-in for the GPU filter renderer (android-gpuimage-plus over OpenGL), which no registry here serves and is not rebuilt: work queued on the GL thread.
package glview;

public final class QueuedRunnable implements Runnable {
    private final Runnable work;

    public QueuedRunnable(GLImageView view, Runnable work) {
        this.work = work;
    }

    @Override
    public void run() {
        work.run();
    }
}
