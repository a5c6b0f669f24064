/*
 * Squeezes or stretches the image horizontally inside each sticker's region of the fragment's
 * photo editor view, using the shared deform wrapper. run restores the wrapper and then works out
 * anchor points on the left and right halves of each sticker's rectangle. It then drags six points
 * sideways by half the sticker radius, repeating as many times as the strength's magnitude.
 * Positive strength moves the right-side points left and the left-side points right, toward the
 * center, and negative strength reverses every drag.
 */
package beauty;

import android.graphics.PointF;
import android.graphics.RectF;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

import sticker.ImageSticker;
import sticker.Sticker;

public final class ForwardDeformGridRunnable implements Runnable {
    public final int strength;
    public final float width;
    public final float height;
    public final BeautyFragment.DeformHelper deformHelper;

    @Override // java.lang.Runnable
    public final void run() {
        CGEDeformFilterWrapper wrapper;
        float targetX;
        if (this.deformHelper.fragment.deformWrapper == null) {
            return;
        }
        this.deformHelper.fragment.deformWrapper.restore();
        for (Sticker sticker : this.deformHelper.fragment.photoEditorView.getStickers()) {
            ImageSticker imageSticker = (ImageSticker) sticker;
            PointF center = imageSticker.center;
            RectF rect = imageSticker.getRect();
            // The drag distance is half the radius, using integer division, so a radius of 45
            // gives 22.
            int offset = imageSticker.radius / 2;
            // Anchor points between the sticker's edges and its center
            float left = rect.left;
            float centerX = center.x;
            // leftMidX lies halfway from the left edge to the center and leftQuarterX lies halfway
            // from the edge to leftMidX; a left edge of 100 and a center of 200 give 150 and 125.
            float leftMidX = (left + centerX) / 2.0f;
            float leftQuarterX = left + ((leftMidX - left) / 2.0f);
            float bottom = rect.bottom;
            float top = rect.top;
            // leftMidY is the rectangle's vertical middle and leftQuarterY lies halfway from the
            // top to it; a top of 0 and a bottom of 400 give 200 and 100, and the right-side Y
            // values come out the same.
            float leftMidY = (bottom + top) / 2.0f;
            float leftQuarterY = ((leftMidY - top) / 2.0f) + top;
            float right = rect.right;
            // This mirrors the left side: a right edge of 300 and a center of 200 give rightMidX
            // 250 and rightQuarterX 275.
            float rightMidX = (centerX + right) / 2.0f;
            float rightQuarterX = right - ((right - rightMidX) / 2.0f);
            float rightMidY = (bottom + top) / 2.0f;
            float rightQuarterY = ((rightMidY - top) / 2.0f) + top;
            // Each iteration adds one more round of six drags, so the strength's magnitude scales
            // the effect, and zero leaves the image as restored.
            for (int i = 0; i < Math.abs(this.strength); i++) {
                if (this.strength > 0) {
                    // On each side the drags run from the top corner through the quarter point to
                    // the midpoint, with intensities 0.002, 0.005 and 0.007, so points nearer the
                    // middle get the strongest pull.
                    this.deformHelper.fragment.deformWrapper.forwardDeform(rect.right, rect.top, rect.right - offset, rect.top, this.width, this.height, imageSticker.radius, 0.002f);
                    this.deformHelper.fragment.deformWrapper.forwardDeform(rightQuarterX, rightQuarterY, rightQuarterX - offset, rightQuarterY, this.width, this.height, imageSticker.radius, 0.005f);
                    this.deformHelper.fragment.deformWrapper.forwardDeform(rightMidX, rightMidY, rightMidX - offset, rightMidY, this.width, this.height, imageSticker.radius, 0.007f);
                    this.deformHelper.fragment.deformWrapper.forwardDeform(rect.left, rect.top, rect.left + offset, rect.top, this.width, this.height, imageSticker.radius, 0.002f);
                    this.deformHelper.fragment.deformWrapper.forwardDeform(leftQuarterX, leftQuarterY, offset + leftQuarterX, leftQuarterY, this.width, this.height, imageSticker.radius, 0.005f);
                    targetX = leftMidX + offset;
                    wrapper = this.deformHelper.fragment.deformWrapper;
                } else {
                    this.deformHelper.fragment.deformWrapper.forwardDeform(rect.right, rect.top, rect.right + offset, rect.top, this.width, this.height, imageSticker.radius, 0.002f);
                    this.deformHelper.fragment.deformWrapper.forwardDeform(rightQuarterX, rightQuarterY, rightQuarterX + offset, rightQuarterY, this.width, this.height, imageSticker.radius, 0.005f);
                    this.deformHelper.fragment.deformWrapper.forwardDeform(rightMidX, rightMidY, rightMidX + offset, rightMidY, this.width, this.height, imageSticker.radius, 0.007f);
                    this.deformHelper.fragment.deformWrapper.forwardDeform(rect.left, rect.top, rect.left - offset, rect.top, this.width, this.height, imageSticker.radius, 0.002f);
                    this.deformHelper.fragment.deformWrapper.forwardDeform(leftQuarterX, leftQuarterY, leftQuarterX - offset, leftQuarterY, this.width, this.height, imageSticker.radius, 0.005f);
                    targetX = leftMidX - offset;
                    wrapper = this.deformHelper.fragment.deformWrapper;
                }
                // The sixth drag is shared by both branches and moves the left midpoint to the
                // targetX chosen above.
                wrapper.forwardDeform(leftMidX, leftMidY, targetX, leftMidY, this.width, this.height, imageSticker.radius, 0.007f);
            }
        }
    }

    public ForwardDeformGridRunnable(BeautyFragment.DeformHelper deformHelper, int strength, float width, float height) {
        this.deformHelper = deformHelper;
        this.strength = strength;
        this.width = width;
        this.height = height;
    }
}
