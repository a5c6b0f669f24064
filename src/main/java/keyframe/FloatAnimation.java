package keyframe;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** A float moving in a straight line from each keyframe's start value to its end value. */
public final class FloatAnimation extends BaseAnimation<Float, Float> {

    public FloatAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        float start = keyframe.startValue;
        // A missing end value holds the start value.
        float end = keyframe.endValue == null ? start : keyframe.endValue;
        // Not clamped. Start 10 and end 20 at progress 0.5 give 15; progress above 1 goes past 20.
        return start + (end - start) * keyframeProgress;
    }
}
