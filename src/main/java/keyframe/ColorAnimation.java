/*
 * Plays a colour property. The base class picks the keyframe and its eased progress, and this
 * class blends that keyframe's start and end colours through Lottie's gamma evaluator.
 */
package keyframe;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** A colour blended from each keyframe's start colour to its end colour. */
public final class ColorAnimation extends BaseAnimation<Integer, Integer> {

    public ColorAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return getIntValue(keyframe, keyframeProgress);
    }

    public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        int start = keyframe.startValue;
        // A keyframe without an end colour holds its start colour, so the blend returns the start
        // colour at any progress.
        int end = keyframe.endValue == null ? start : keyframe.endValue;
        // Progress is clamped to 0..1 first, so 1.3 blends as 1 and gives the end colour.
        return GammaEvaluator.evaluate(Math.min(1f, Math.max(0f, keyframeProgress)), start, end);
    }
}
