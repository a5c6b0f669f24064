/*
 * Widens or narrows the image at each sticker in the fragment's photo editor view, using the
 * shared deform wrapper. run restores the wrapper first. Then, for each sticker, it repeats a pair
 * of horizontal drags at the sticker's center height as many times as the strength's magnitude.
 * One drag acts at the rectangle's right edge and one at its left edge, each using the sticker
 * radius and an intensity of 0.01, and the sign of the strength chooses the direction.
 */
package beauty;

import android.graphics.PointF;
import android.graphics.RectF;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

import sticker.ImageSticker;
import sticker.Sticker;

public final class StickerSideDeformRunnable implements Runnable {
    public final BeautyFragment.DeformHelper deformHelper;
    public final int strength;
    public final float width;
    public final float height;

    @Override // java.lang.Runnable
    public final void run() {
        CGEDeformFilterWrapper wrapper = this.deformHelper.fragment.deformWrapper;
        if (wrapper != null) {
            wrapper.restore();
            for (Sticker sticker : this.deformHelper.fragment.photoEditorView.getStickers()) {
                ImageSticker imageSticker = (ImageSticker) sticker;
                PointF center = imageSticker.center;
                RectF rect = imageSticker.getRect();
                // A strength of -2 runs the inward pair twice per sticker, and zero skips the
                // loop, leaving the restored image.
                for (int i = 0; i < Math.abs(this.strength); i++) {
                    // Push both sides outwards for positive strength, inwards otherwise
                    if (this.strength > 0) {
                        // Each pull spans 40 units, from 20 inside the edge to 20 outside.
                        this.deformHelper.fragment.deformWrapper.forwardDeform(rect.right - 20.0f, center.y, rect.right + 20.0f, center.y, this.width, this.height, imageSticker.radius, 0.01f);
                        this.deformHelper.fragment.deformWrapper.forwardDeform(rect.left + 20.0f, center.y, rect.left - 20.0f, center.y, this.width, this.height, imageSticker.radius, 0.01f);
                    } else {
                        // These are the reversed drags: each edge point moves from 20 units
                        // outside to 20 units inside, pulling both sides toward the center.
                        this.deformHelper.fragment.deformWrapper.forwardDeform(rect.right + 20.0f, center.y, rect.right - 20.0f, center.y, this.width, this.height, imageSticker.radius, 0.01f);
                        this.deformHelper.fragment.deformWrapper.forwardDeform(rect.left - 20.0f, center.y, rect.left + 20.0f, center.y, this.width, this.height, imageSticker.radius, 0.01f);
                    }
                }
            }
        }
    }

    public StickerSideDeformRunnable(BeautyFragment.DeformHelper deformHelper, int strength, float width, float height) {
        this.deformHelper = deformHelper;
        this.strength = strength;
        this.width = width;
        this.height = height;
    }
}
