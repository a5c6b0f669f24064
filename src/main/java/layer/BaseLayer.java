package layer;

import java.util.ArrayList;
import java.util.List;

import keyframe.BaseAnimation;

/** A layer of an animation: the animations of its contents move with the layer's progress. */
public class BaseLayer {
    public final List<BaseAnimation<?, ?>> animations = new ArrayList<>();

    public void addAnimation(BaseAnimation<?, ?> animation) {
        // Null is skipped, so optional animations can be passed without a check.
        if (animation != null) {
            animations.add(animation);
        }
    }

    public void removeAnimation(BaseAnimation<?, ?> animation) {
        animations.remove(animation);
    }

    public void setProgress(float progress) {
        // Every animation gets the same progress; each notifies only if its own progress changed.
        for (int i = 0; i < animations.size(); i++) {
            animations.get(i).setProgress(progress);
        }
    }
}
