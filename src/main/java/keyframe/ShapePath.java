/*
 * Gives a shape's path for the current progress without morphing between shapes. It takes the
 * keyframe's start shape until the eased progress reaches 1, then the end shape, and passes it
 * through each modifier in list order.
 */
package keyframe;

import android.graphics.Path;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

import path.PathModifier;
import shape.ShapeData;

/** The path of a shape: the keyframe's shape, passed through the modifiers before it. */
public final class ShapePath extends BaseAnimation<ShapeData, Path> {
    public List<PathModifier> shapeModifiers;

    public ShapePath(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        // Shapes are never blended: progress 0.99 still gives the start shape, and a keyframe with
        // no end shape always gives its start shape.
        ShapeData data = keyframeProgress < 1f || keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
        if (shapeModifiers != null) {
            for (PathModifier modifier : shapeModifiers) {
                // Each modifier takes the output of the one before it, so the list order is the
                // order applied.
                data = modifier.applyModifier(data);
            }
        }
        return data.path;
    }
}
