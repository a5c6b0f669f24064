/*
 * Draws a stroked shape whose color comes from a color animation and can be filtered by a color
 * filter from a value callback. The base class sets up cap, join, miter limit, opacity, width and
 * dashes from the stroke spec. On each draw this class sets the color and any filter, then calls
 * the base draw. addValueCallback replaces the color or filter source while running and registers
 * a new filter animation with the layer.
 */
package path;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.appcompat.widget.StrokeJoins;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.LottieDrawable;

import keyframe.BaseAnimation;
import keyframe.ColorAnimation;
import keyframe.ValueCallbackAnimation;

import layer.BaseLayer;

import shape.StrokeSpec;

import util.EnumUtil;

import com.airbnb.lottie.value.LottieValueCallback;

public final class StrokeContent extends BaseStrokeContent {
    public final ColorAnimation colorAnimation;
    public final BaseLayer layer;
    public ValueCallbackAnimation colorFilterAnimation;
    public final boolean hidden;
    public final String name;

    public StrokeContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, StrokeSpec strokeSpec) {
        super(lottieDrawable, baseLayer, toPaintCap(EnumUtil.ordinal(strokeSpec.capType)), StrokeJoins.toPaintJoin(strokeSpec.joinType),
                strokeSpec.miterLimit, strokeSpec.opacity, strokeSpec.width, strokeSpec.dashPattern,
                strokeSpec.dashOffset);
        this.layer = baseLayer;
        this.name = strokeSpec.name;
        this.hidden = strokeSpec.hidden;
        BaseAnimation<Integer, Integer> createAnimation = strokeSpec.color.createAnimation();
        this.colorAnimation = (ColorAnimation) createAnimation;
        createAnimation.addUpdateListener(this);
        baseLayer.addAnimation(createAnimation);
    }

    // Cap ordinal 0 is butt, 1 is round, anything else is square
    private static Paint.Cap toPaintCap(int capOrdinal) {
        // Example: ordinal 2, or any value other than 0 and 1, gives SQUARE.
        return capOrdinal != 0 ? capOrdinal != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        if (!this.hidden) {
            // The color is read again on every draw from the current keyframe and the interpolated
            // progress.
            this.paint.setColor(this.colorAnimation.getIntValue(this.colorAnimation.getCurrentKeyframe(),
                    this.colorAnimation.getInterpolatedProgress()));
            ValueCallbackAnimation filterAnimation = this.colorFilterAnimation;
            // The paint's filter is only set while a filter callback exists.
            if (filterAnimation != null) {
                this.paint.setColorFilter((ColorFilter) filterAnimation.getValue());
            }
            super.draw(canvas, matrix, i);
        }
    }

    @Override
    public final <T> void addValueCallback(T t, LottieValueCallback callback) {
        // The base class handles the properties it owns first.
        super.addValueCallback(t, callback);
        // The property keys are compared by identity.
        if (t == LottieProperty.STROKE_COLOR) {
            this.colorAnimation.setValueCallback(callback);
        } else if (t == LottieProperty.COLOR_FILTER) {
            ValueCallbackAnimation filterAnimation = this.colorFilterAnimation;
            if (filterAnimation != null) {
                // The old filter animation is removed so the layer stops updating it.
                this.layer.removeAnimation(filterAnimation);
            }
            // A null callback only removes the filter source.
            if (callback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            ValueCallbackAnimation newFilterAnimation = new ValueCallbackAnimation(callback, null);
            this.colorFilterAnimation = newFilterAnimation;
            // This content receives the new animation's updates, just as it does for the color
            // animation.
            newFilterAnimation.addUpdateListener(this);
            this.layer.addAnimation(newFilterAnimation);
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
