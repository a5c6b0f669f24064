// Stand-in for the GPU filter renderer (android-gpuimage-plus over OpenGL), which no registry here serves and is not rebuilt.
// The GL image view: it shows the bitmap it is given, fitted and centred, and runs queued work at once.
package glview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.wysaid.nativePort.CGEImageHandler;

import viewport.RenderViewport;

public class GLImageView extends ImageView {
    public CGEImageHandler renderer;
    public float filterIntensity = 1f;
    public final Object lock = new Object();
    public int pendingEvents = 1;
    private Bitmap bitmap;

    public GLImageView(Context context) {
        this(context, null);
    }

    public GLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
        if (renderer == null) {
            renderer = new CGEImageHandler();
        }
        renderer.initWithBitmap(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public CGEImageHandler getImageHandler() {
        return renderer;
    }

    /** The part of the view the image is drawn in: the bitmap fitted into the view, centred. */
    public RenderViewport getRenderViewport() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (bitmap == null) {
            return new RenderViewport(0, 0, viewWidth, viewHeight);
        }
        if (viewWidth == 0 || viewHeight == 0) {
            return new RenderViewport(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        float scale = Math.min(viewWidth / (float) bitmap.getWidth(), viewHeight / (float) bitmap.getHeight());
        int width = Math.round(bitmap.getWidth() * scale);
        int height = Math.round(bitmap.getHeight() * scale);
        return new RenderViewport((viewWidth - width) / 2, (viewHeight - height) / 2, width, height);
    }

    public void queueEvent(Runnable runnable) {
        // Runs on the caller's thread; GLSurfaceView's queueEvent runs it later on the render
        // thread.
        runnable.run();
    }

    public void runOnDraw(Runnable runnable) {
        runnable.run();
    }

    public void requestRender() {
        invalidate();
    }

    public void setFilterWithConfig(String config) {
        if (renderer != null) {
            renderer.setFilterWithConfig(config);
        }
    }

    public void setFilterIntensity(float intensity) {
        filterIntensity = intensity;
        if (renderer != null) {
            renderer.setFilterIntensity(intensity);
        }
    }

    /**
     * Empty here; GLSurfaceView.onPause stops its render thread.
     */
    public void onPause() {
    }

    /** Told once the surface exists. */
    public interface SurfaceCreatedCallback {
        void onSurfaceCreated();
    }
}
