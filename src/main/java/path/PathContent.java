/*
 * Supplies a shape's outline path and rebuilds it lazily from the shape animation. A change in the
 * shape animation or in a collected trim path clears the valid flag and invalidates the drawable.
 * The next getPath copies the animated path, sets even-odd fill and applies the trims, then caches
 * the result until the next change. setContents wires in the trim paths and path modifiers that
 * come before this content.
 */
package path;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.LottieDrawable;

import keyframe.BaseAnimation;
import keyframe.ShapePath;

import layer.BaseLayer;

import shape.ShapeFillSpec;

import trim.CompoundTrimPath;

public final class PathContent implements PathProvider, BaseAnimation.AnimationListener {
    public final Path path = new Path();
    public final LottieDrawable drawable;
    public final ShapePath shapeAnimation;
    public boolean valid;
    public final boolean hidden;
    public final CompoundTrimPath pathTrimmer = new CompoundTrimPath(1);

    public PathContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapeFillSpec shapeFillSpec) {
        this.hidden = shapeFillSpec.hidden;
        this.drawable = lottieDrawable;
        ShapePath createAnimation = shapeFillSpec.shape.createAnimation();
        this.shapeAnimation = createAnimation;
        baseLayer.addAnimation(createAnimation);
        createAnimation.addUpdateListener(this);
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        List<PathModifier> modifiers = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            // Only trim paths with mode 1 go to this trimmer, and each one then calls this content
            // back when its values change.
            if ((content instanceof TrimPathContent) && ((TrimPathContent) content).mode == 1) {
                TrimPathContent trimPath = (TrimPathContent) content;
                this.pathTrimmer.addTrimPath(trimPath);
                trimPath.addListener(this);
            } else if (content instanceof PathModifier) {
                if (modifiers == null) {
                    modifiers = new ArrayList<>();
                }
                modifiers.add((PathModifier) content);
            }
        }
        // Stays null when no modifiers were found.
        this.shapeAnimation.shapeModifiers = modifiers;
    }

    @Override
    public void onValueChanged() {
        this.valid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public Path getPath() {
        if (this.valid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape yields an empty path, which is still cached as valid.
        if (this.hidden) {
            this.valid = true;
            return this.path;
        }
        Path path = (Path) this.shapeAnimation.getValue();
        // A null value is not marked valid, so the next call tries again.
        if (path == null) {
            return this.path;
        }
        this.path.set(path);
        // With even-odd fill, areas where subpaths overlap are left unfilled.
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.pathTrimmer.apply(this.path);
        this.valid = true;
        return this.path;
    }
}
