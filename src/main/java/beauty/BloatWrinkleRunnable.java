/*
 * Reapplies a bloat or wrinkle deformation around every sticker in the fragment's photo editor
 * view, using the fragment's shared deform wrapper and its current deformStrength. run first
 * restores the wrapper, then for each sticker repeats one deform step at the sticker's center as
 * many times as the strength's magnitude. The sign of the strength picks bloat or wrinkle, and a
 * strength of zero applies nothing.
 */
package beauty;

import android.graphics.PointF;
import android.util.Log;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

import sticker.ImageSticker;
import sticker.Sticker;

public final class BloatWrinkleRunnable implements Runnable {
    public final float width;
    public final float height;
    public final BeautyFragment.DeformHelper deformHelper;

    @Override // java.lang.Runnable
    public final void run() {
        CGEDeformFilterWrapper wrapper = this.deformHelper.fragment.deformWrapper;
        if (wrapper != null) {
            // Restoring before the loop means every run rebuilds the deformation from the current
            // strength rather than adding to earlier runs.
            wrapper.restore();
            for (Sticker sticker : this.deformHelper.fragment.photoEditorView.getStickers()) {
                PointF center = ((ImageSticker) sticker).center;
                Log.i("CURRENT", "" + this.deformHelper.fragment.deformStrength);
                // For example, a strength of -3 gives three wrinkle steps per sticker.
                for (int i = 0; i < Math.abs(this.deformHelper.fragment.deformStrength); i++) {
                    BeautyFragment fragment = this.deformHelper.fragment;
                    int strength = fragment.deformStrength;
                    // Positive strength bloats, negative strength wrinkles
                    if (strength > 0) {
                        // The radius is half the sticker width, and each step uses a fixed
                        // intensity of 0.03.
                        fragment.deformWrapper.bloatDeform(center.x, center.y, this.width, this.height, sticker.getWidth() / 2, 0.03f);
                    } else if (strength < 0) {
                        fragment.deformWrapper.wrinkleDeform(center.x, center.y, this.width, this.height, sticker.getWidth() / 2, 0.03f);
                    }
                }
            }
        }
    }

    public BloatWrinkleRunnable(BeautyFragment.DeformHelper deformHelper, float width, float height) {
        this.deformHelper = deformHelper;
        this.width = width;
        this.height = height;
    }
}
