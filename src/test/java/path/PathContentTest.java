/*
 * Tests PathContent and StrokeContent against one BaseLayer with single-keyframe animations, using
 * native graphics so Path and PathMeasure give real lengths. The first test checks that moving the
 * layer's progress reaches a trim, invalidates the path and makes getPath rebuild it trimmed. The
 * second checks that a colour filter callback adds its own animation to the layer, and that
 * clearing the callback removes it again.
 */
package path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.Collections;

import layer.BaseLayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import shape.AnimatableValue;
import shape.ShapeData;
import shape.ShapeFillSpec;
import shape.StrokeSpec;
import shape.TrimPathSpec;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PathContentTest {
    private final BaseLayer layer = new BaseLayer();
    private final LottieDrawable drawable = new LottieDrawable();

    /**
     * Builds one keyframe from start to end between frames 0 and 1; the tests rely on reading its
     * end value after setProgress(1f).
     */
    private static AnimatableValue.Float floats(float start, float end) {
        return new AnimatableValue.Float(Collections.singletonList(new Keyframe<>(null, start, end, null, 0f, 1f)));
    }

    @Test
    public void aTrimChangeReachesThePathWhichIsRebuiltTrimmed() {
        Path line = new Path();
        line.moveTo(0, 0);
        line.lineTo(100, 0);
        AnimatableValue.Shape shape = new AnimatableValue.Shape(Collections.singletonList(new Keyframe<>(new ShapeData(line))));
        PathContent content = new PathContent(drawable, layer, new ShapeFillSpec(shape, false));
        // The trim's end animates from 100 to 50: at progress 0 the whole 100-unit line remains,
        // and at progress 1 only 50 units remain, as the two length checks expect.
        TrimPathContent trim = new TrimPathContent(layer, new TrimPathSpec(1, floats(0, 0), floats(100, 50), floats(0, 0), false));
        content.setContents(Collections.singletonList(trim), Collections.emptyList());

        assertEquals(100f, new PathMeasure(content.getPath(), false).getLength(), 0.5f);
        assertTrue(content.valid);
        // The progress change is expected to pass through the trim to the path and clear valid, so
        // the next getPath call rebuilds the path.
        layer.setProgress(1f);
        assertFalse(content.valid);
        assertEquals(50f, new PathMeasure(content.getPath(), false).getLength(), 0.5f);
    }

    @Test
    public void aColourFilterCallbackAddsItsOwnAnimationToTheLayer() {
        AnimatableValue.Color color = new AnimatableValue.Color(Collections.singletonList(new Keyframe<>(Color.RED)));
        StrokeContent stroke = new StrokeContent(drawable, layer, new StrokeSpec("stroke", color, floats(100, 100),
                floats(4, 4), Collections.emptyList(), null, 2, 2, 4f, false));
        ColorFilter filter = new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
        stroke.addValueCallback(LottieProperty.COLOR_FILTER, new LottieValueCallback<>(filter));

        // The filter animation must join the layer's animations, while the colour animation stays
        // there exactly once rather than being added again.
        assertTrue(layer.animations.contains(stroke.colorFilterAnimation));
        assertEquals(filter, stroke.colorFilterAnimation.getValue());
        assertEquals(1, Collections.frequency(layer.animations, stroke.colorAnimation));
        // A null callback is expected to remove every ValueCallbackAnimation from the layer.
        stroke.addValueCallback(LottieProperty.COLOR_FILTER, null);
        assertFalse(layer.animations.stream().anyMatch(a -> a instanceof keyframe.ValueCallbackAnimation));
    }
}
