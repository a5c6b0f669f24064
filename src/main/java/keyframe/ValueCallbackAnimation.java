/*
 * An animation with no keyframes whose value always comes from its callback. The callback gets the
 * fixed value as both start and end, and the raw progress in every progress slot.
 */
package keyframe;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.Collections;

/** An animation whose value comes from a value callback alone, around a fixed value. */
public final class ValueCallbackAnimation<K, A> extends BaseAnimation<K, A> {
    public final A value;

    public ValueCallbackAnimation(LottieValueCallback<A> callback, A value) {
        super(Collections.emptyList());
        // The callback must not be null, since getValue calls it without a check; setting the
        // field directly notifies no listener.
        this.valueCallback = callback;
        this.value = value;
    }

    @Override
    public A getValue() {
        return valueCallback.getValueInternal(0f, 0f, value, value, progress, progress, progress);
    }

    @Override
    public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }
}
