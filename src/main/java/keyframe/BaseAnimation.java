package keyframe;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A value animated over keyframes by a progress from 0 to 1. Listeners hear each change of
 * progress; a value callback, when set, replaces the keyframes' value.
 */
public abstract class BaseAnimation<K, A> {

    public interface AnimationListener {
        void onValueChanged();
    }

    /**
     * Called in the order they were added.
     */
    public final List<AnimationListener> listeners = new ArrayList<>();
    public final List<Keyframe<K>> keyframes;
    public float progress;
    public LottieValueCallback<A> valueCallback;

    public BaseAnimation(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void setProgress(float progress) {
        // Setting the same progress again does nothing, so listeners hear only real changes.
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        notifyListeners();
    }

    public void notifyListeners() {
        // The size is read on every pass, so a listener added during notification is also called
        // this round.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /** The keyframe that holds the progress; the last one past its end, null when there is none. */
    public Keyframe<K> getCurrentKeyframe() {
        // Expects keyframes in order of progress; the first whose end lies past the progress wins.
        // For example, with ends 0.5 and 1.0, progress 0.5 picks the second.
        Keyframe<K> current = null;
        for (Keyframe<K> keyframe : keyframes) {
            current = keyframe;
            if (progress < keyframe.getEndProgress()) {
                break;
            }
        }
        return current;
    }

    /** The progress within the current keyframe, through its interpolator when it has one. */
    public float getInterpolatedProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe == null) {
            return 0f;
        }
        float span = keyframe.getEndProgress() - keyframe.getStartProgress();
        // A zero or negative span gives 0; otherwise the result is clamped to 0..1. For example,
        // start 0.2, end 0.6 and progress 0.5 give 0.75.
        float linear = span <= 0f ? 0f : Math.min(1f, Math.max(0f, (progress - keyframe.getStartProgress()) / span));
        return keyframe.interpolator == null ? linear : keyframe.interpolator.getInterpolation(linear);
    }

    public A getValue() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float interpolated = getInterpolatedProgress();
        // The callback receives the keyframe's endpoint values, or nulls when there is no
        // keyframe. Both frame arguments are 0.
        if (valueCallback != null) {
            A start = keyframe == null ? null : getValue(keyframe, 0f);
            A end = keyframe == null ? null : getValue(keyframe, 1f);
            return valueCallback.getValueInternal(0f, 0f, start, end, progress, interpolated, progress);
        }
        return keyframe == null ? null : getValue(keyframe, interpolated);
    }

    public void setValueCallback(LottieValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
        // Listeners are told at once, so the new source shows without a progress change.
        notifyListeners();
    }

    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
