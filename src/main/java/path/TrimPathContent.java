/*
 * Holds the start, end and offset animations of a trim path and passes their changes on. All three
 * animations are added to the layer and observed by this object, and any change is forwarded to
 * each listener added through addListener, such as a PathContent that collected this trim. merge
 * and mode are copied from the spec for other code to read.
 */
package path;

import java.util.ArrayList;
import java.util.List;

import keyframe.BaseAnimation;
import keyframe.FloatAnimation;

import layer.BaseLayer;

import shape.TrimPathSpec;

public final class TrimPathContent implements Content, BaseAnimation.AnimationListener {
    public final FloatAnimation endAnimation;
    public final boolean merge;
    public final int mode;
    public final FloatAnimation offsetAnimation;
    public final FloatAnimation startAnimation;
    /**
     * Untyped list; entries are cast to AnimationListener when notified.
     */
    public final ArrayList listeners = new ArrayList();

    public TrimPathContent(BaseLayer baseLayer, TrimPathSpec trimPathSpec) {
        this.merge = trimPathSpec.merge;
        this.mode = trimPathSpec.mode;
        BaseAnimation<Float, Float> start = trimPathSpec.start.createAnimation();
        this.startAnimation = (FloatAnimation) start;
        BaseAnimation<Float, Float> end = trimPathSpec.end.createAnimation();
        this.endAnimation = (FloatAnimation) end;
        BaseAnimation<Float, Float> offset = trimPathSpec.offset.createAnimation();
        this.offsetAnimation = (FloatAnimation) offset;
        baseLayer.addAnimation(start);
        baseLayer.addAnimation(end);
        baseLayer.addAnimation(offset);
        start.addUpdateListener(this);
        end.addUpdateListener(this);
        offset.addUpdateListener(this);
    }

    public final void addListener(BaseAnimation.AnimationListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void onValueChanged() {
        // The size is read again on each pass, so a listener added during notification is called
        // in the same pass.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((BaseAnimation.AnimationListener) this.listeners.get(i)).onValueChanged();
        }
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }
}
