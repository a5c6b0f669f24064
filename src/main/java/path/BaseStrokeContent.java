/*
 * Draws a stroke over the paths of the contents listed after it in a shape layer. The constructor
 * builds width, opacity, dash and dash-offset animations, registers them with the layer so they
 * follow its progress, and listens to them so that any change invalidates the drawable.
 * setContents must run before draw to collect the paths. draw then reads each animation's current
 * value into the paint and strokes every path through the given matrix, and value callbacks can
 * take over width or opacity.
 */
package path;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

import keyframe.BaseAnimation;
import layer.BaseLayer;
import shape.AnimatableValue;

/**
 * Strokes the paths of the contents after it, with an animated width, opacity (percent) and dash
 * pattern. Subclasses set the paint's colour.
 */
public abstract class BaseStrokeContent implements Content, BaseAnimation.AnimationListener {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final LottieDrawable drawable;
    public final BaseAnimation<Float, Float> opacityAnimation;
    public final BaseAnimation<Float, Float> widthAnimation;
    /**
     * Holds one animation per dash or gap length, in pattern order.
     */
    public final List<BaseAnimation<Float, Float>> dashAnimations = new ArrayList<>();
    public final BaseAnimation<Float, Float> dashOffsetAnimation;
    /**
     * Filled by setContents; while it is empty, draw strokes nothing.
     */
    public final List<PathProvider> paths = new ArrayList<>();

    public BaseStrokeContent(LottieDrawable drawable, BaseLayer layer, Paint.Cap cap, Paint.Join join, float miterLimit,
                             AnimatableValue.Float opacity, AnimatableValue.Float width,
                             List<AnimatableValue.Float> dashPattern, AnimatableValue.Float dashOffset) {
        this.drawable = drawable;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        opacityAnimation = opacity.createAnimation();
        widthAnimation = width.createAnimation();
        dashOffsetAnimation = dashOffset == null ? null : dashOffset.createAnimation();
        for (AnimatableValue.Float dash : dashPattern) {
            dashAnimations.add(dash.createAnimation());
        }
        // The dash offset may be null: layer.addAnimation skips a null, and the check below keeps
        // the listener off it.
        List<BaseAnimation<Float, Float>> all = new ArrayList<>(dashAnimations);
        all.add(opacityAnimation);
        all.add(widthAnimation);
        all.add(dashOffsetAnimation);
        for (BaseAnimation<Float, Float> animation : all) {
            layer.addAnimation(animation);
            if (animation != null) {
                animation.addUpdateListener(this);
            }
        }
    }

    public abstract String getName();

    @Override
    public void onValueChanged() {
        // Any change to any of the stroke's animations redraws the whole drawable.
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Cleared first, so a repeated call replaces the collected paths instead of appending to
        // them.
        paths.clear();
        for (Content content : contentsAfter) {
            if (content instanceof PathProvider) {
                paths.add((PathProvider) content);
            }
        }
    }

    /** Draws each path through the matrix; alpha (0 to 255) scales the stroke's opacity. */
    public void draw(Canvas canvas, Matrix matrix, int alpha) {
        // Combines the caller's alpha with the opacity percent. For example, alpha 255 and opacity
        // 50 give 255/255*50/100*255 = 127.5, cast to 127, and the result is clamped to 0..255.
        paint.setAlpha(Math.max(0, Math.min(255, (int) (alpha / 255f * opacityAnimation.getValue() / 100f * 255))));
        paint.setStrokeWidth(widthAnimation.getValue());
        // A width of zero or less draws nothing, so the dash and path work is skipped.
        if (paint.getStrokeWidth() <= 0f) {
            return;
        }
        if (!dashAnimations.isEmpty()) {
            // An odd number of dash values is repeated once, so [4, 2, 6] becomes [4, 2, 6, 4, 2,
            // 6], because DashPathEffect needs an even count of on/off intervals.
            float[] intervals = new float[dashAnimations.size() % 2 == 0 ? dashAnimations.size() : dashAnimations.size() * 2];
            for (int i = 0; i < intervals.length; i++) {
                // Each interval is at least 0.1, so a zero length still gives a usable dash
                // pattern.
                intervals[i] = Math.max(0.1f, dashAnimations.get(i % dashAnimations.size()).getValue());
            }
            paint.setPathEffect(new DashPathEffect(intervals, dashOffsetAnimation == null ? 0f : dashOffsetAnimation.getValue()));
        }
        // One scratch path is reused: each provider's path is copied into it and transformed,
        // leaving the provider's own path untouched.
        Path transformed = new Path();
        for (PathProvider provider : paths) {
            transformed.set(provider.getPath());
            transformed.transform(matrix);
            canvas.drawPath(transformed, paint);
        }
    }

    /** Takes over the stroke width or opacity with a value callback. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> void addValueCallback(T property, LottieValueCallback callback) {
        // Other properties are ignored. setValueCallback notifies the animation's listeners, so
        // the drawable redraws.
        if (property == LottieProperty.STROKE_WIDTH) {
            widthAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback(callback);
        }
    }
}
