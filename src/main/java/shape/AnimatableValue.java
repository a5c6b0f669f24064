/*
 * Wraps the keyframes of one shape property and builds a new animation over them on each
 * createAnimation call. Three subclasses pick the animation type: Shape gives a ShapePath, Color a
 * ColorAnimation, and Float a FloatAnimation. Every animation a value creates reads the same
 * keyframe list.
 */
package shape;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

import keyframe.BaseAnimation;
import keyframe.ColorAnimation;
import keyframe.FloatAnimation;
import keyframe.ShapePath;

/** The keyframes of one property of a shape, and the animation that plays them. */
public abstract class AnimatableValue<K, A extends BaseAnimation<K, ?>> {
    /**
     * Passed by reference to each animation created, so the animations share this list and do not
     * copy it.
     */
    public final List<Keyframe<K>> keyframes;

    AnimatableValue(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    /**
     * Each call returns a fresh animation that starts at progress 0 with no listeners.
     */
    public abstract A createAnimation();

    public static final class Shape extends AnimatableValue<ShapeData, ShapePath> {
        public Shape(List<Keyframe<ShapeData>> keyframes) {
            super(keyframes);
        }

        @Override
        public ShapePath createAnimation() {
            return new ShapePath(keyframes);
        }
    }

    public static final class Color extends AnimatableValue<Integer, BaseAnimation<Integer, Integer>> {
        public Color(List<Keyframe<Integer>> keyframes) {
            super(keyframes);
        }

        @Override
        public BaseAnimation<Integer, Integer> createAnimation() {
            return new ColorAnimation(keyframes);
        }
    }

    /**
     * This class is named Float, so java.lang.Float is spelled out inside it to avoid the name
     * clash.
     */
    public static final class Float extends AnimatableValue<java.lang.Float, BaseAnimation<java.lang.Float, java.lang.Float>> {
        public Float(List<Keyframe<java.lang.Float>> keyframes) {
            super(keyframes);
        }

        @Override
        public BaseAnimation<java.lang.Float, java.lang.Float> createAnimation() {
            return new FloatAnimation(keyframes);
        }
    }
}
