/*
 * Gathers unrelated helpers in one class: color math that turns lightness or 8-bit channels into
 * luminance and ARGB values, constant matrices and attribute id tables, a JSON string-list reader,
 * and a builder of edge handles for an editable rectangle. The interface methods are thin: they
 * fetch a config from the container, look up a cipher, pass resources through, dispatch a fixed
 * event and ignore setup. Every field is static, so the static methods and the shared instances
 * need no call order.
 */
package app.util;

import container.AppContainer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;

import app.image.transcode.ResourceTranscoder;
import app.ui.shape.EditableRectShape;
import app.ui.shape.EdgeHandle;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import config.ConfigProvider;
import config.Logger;
import config.LoggerHolder;

import color.ColorFactory;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

import events.Callback;
import events.DefaultTypeAdapter;
import events.EventDispatcher;
import events.EventFactory;
import events.EventTarget;
import events.Initializable;
import events.SetupScope;

public final class AppHelper implements ConfigProvider, ResourceTranscoder, Callback, EventDispatcher, Initializable {

  /**
   * Attribute id tables; an entry's position is its index, so reordering or inserting entries
   * shifts every index read against the array.
   */
  public static final int[] coordinatorLayoutAttrs = {
    R.attr.keylines, R.attr.statusBarBackground
  };

  public static final int[] layoutParamsAttrs = {
    android.R.attr.layout_gravity,
    R.attr.layout_anchor,
    R.attr.layout_anchorGravity,
    R.attr.layout_behavior,
    R.attr.layout_dodgeInsetEdges,
    R.attr.layout_insetEdge,
    R.attr.layout_keyline
  };

  public static final int[] cropImageViewAttrs = {
    R.attr.cropAspectRatioX,
    R.attr.cropAspectRatioY,
    R.attr.cropAutoZoomEnabled,
    R.attr.cropBackgroundColor,
    R.attr.cropBorderCornerColor,
    R.attr.cropBorderCornerLength,
    R.attr.cropBorderCornerOffset,
    R.attr.cropBorderCornerThickness,
    R.attr.cropBorderLineColor,
    R.attr.cropBorderLineThickness,
    R.attr.cropFixAspectRatio,
    R.attr.cropFlipHorizontally,
    R.attr.cropFlipVertically,
    R.attr.cropGuidelines,
    R.attr.cropGuidelinesColor,
    R.attr.cropGuidelinesThickness,
    R.attr.cropInitialCropWindowPaddingRatio,
    R.attr.cropMaxCropResultHeightPX,
    R.attr.cropMaxCropResultWidthPX,
    R.attr.cropMaxZoom,
    R.attr.cropMinCropResultHeightPX,
    R.attr.cropMinCropResultWidthPX,
    R.attr.cropMinCropWindowHeight,
    R.attr.cropMinCropWindowWidth,
    R.attr.cropMultiTouchEnabled,
    R.attr.cropSaveBitmapToInstanceState,
    R.attr.cropScaleType,
    R.attr.cropShape,
    R.attr.cropShowCropOverlay,
    R.attr.cropShowProgressBar,
    R.attr.cropSnapRadius,
    R.attr.cropTouchRadius
  };

  public static final AppHelper INSTANCE = new AppHelper();

  public static final float[][] rgbToXyzMatrix = {
      { 0.401288F, 0.650173F, -0.051461F },
      { -0.250268F, 1.204414F, 0.045854F },
      { -0.002079F, 0.048952F, 0.953127F }
  };

  public static final float[][] xyzToRgbMatrix = {
      { 1.8620678F, -1.0112547F, 0.14918678F },
      { 0.38752654F, 0.62144744F, -0.00897398F },
      { -0.0158415F, -0.03412294F, 1.0499644F }
  };

  /**
   * A reference white point in XYZ.
   */
  public static final float[] whitePoint = { 95.047F, 100.0F, 108.883F };

  public static final float[][] srgbToXyzMatrix = {
      { 0.41233894F, 0.35762063F, 0.18051042F },
      { 0.2126F, 0.7152F, 0.0722F },
      { 0.01932141F, 0.11916382F, 0.9503448F }
  };

  /**
   * Converts an L* lightness value to the ARGB color of the matching gray.
   *
   * @param lightnessInL L* component of Lab.
   * @return Return the corresponding ARGB color.
   */
  public static int labToArgb(float lightnessInL) {
    float y;
    float fy;
    float fx;
    float fz;

    // Lightness below 1 or above 99 becomes pure black or white before any math, so the formulas
    // below only see 1 to 99.
    if (lightnessInL < 1.0f) {
      return Color.BLACK;
    }

    if (lightnessInL > 99.0f) {
      return Color.WHITE;
    }

    // For L = 50, fy = 66 / 116 = 0.569, which cubes to y = 0.184.
    fy = (lightnessInL + 16.0f) / 116.0f;

    // Above 8 the cube is used; at or below 8 the linear divisor applies, e.g. L = 4 gives y = 4 /
    // 903.2963 = 0.00443.
    if (lightnessInL > 8.0f) {
      y = fy * fy * fy;
    } else {
      y = lightnessInL / 903.2963F;
    }

    // fx and fz come only from fy, and the threshold matches the split at L = 8, so both equal y
    // (up to float rounding near 8); only the white point scales them apart.
    boolean lt = fy * fy * fy > 0.008856452F;
    fx = lt ? fy * fy * fy : (fy * 116.0f - 16.0f) / 903.2963F;
    fz = lt ? fy * fy * fy : (fy * 116.0f - 16.0f) / 903.2963F;

    // For L = 50 this passes about X 17.51, Y 18.42, Z 20.06 to the ARGB conversion.
    return ColorFactory.xyzToArgb(fx * whitePoint[0], y * whitePoint[1], fz * whitePoint[2]);
  }

  @Override public Object createDefaultConfig() {
    Logger logger = LoggerHolder.logger;
    return AppContainer.container.get().createConfig();
  }

  @Override public Object getCipher(String cipherInstance,
      Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
    Cipher cipher;
    // A null provider falls back to the default provider search; either lookup passes its checked
    // exceptions straight to the caller.
    if (provider == null) {
      cipher = Cipher.getInstance(cipherInstance);
    } else {
      cipher = Cipher.getInstance(cipherInstance, provider);
    }
    return cipher;
  }

  /**
   * Gets the corresponding luminance of an 8-bit gamma-encoded color channel.
   *
   * @param colorChannel An 8-bit gamma-encoded color channel.
   * @return Returns the corresponding luminance.
   */
  public static float channelToLuminance(int colorChannel) {
    float gMcc;
    float g;
    float l;

    // Scales 0..255 to 0..1; values outside that range are not clamped.
    g = colorChannel / 255.0f;

    // Small values use the linear segment, e.g. 10 gives 0.0392 / 12.92 * 100 = 0.30; larger ones
    // use the power curve, e.g. 128 gives about 21.59 and 255 about 100.
    if (g <= 0.04045F) {
      l = g / 12.92F;
    } else {
      l = (float) Math.pow((g + 0.055F) / 1.055F, 2.4000000953674316);
    }

    gMcc = l * 100;

    return gMcc;
  }

  /**
   * Builds a guide line across the shape at fraction scale of its size: direction 1 is horizontal,
   * e.g. top 0, height 200, scale 0.25 puts both ends at y = 50 on the left and right edges;
   * direction 2 is vertical at left + width * scale.
   */
  public static EdgeHandle createSegment(EditableRectShape shape, int direction, float scale) {

    PointF centerA = new PointF();
    PointF centerB = new PointF();

    if (direction == 1) {
      centerA.x = shape.getLeft();
      centerA.y = shape.getTop() + shape.getHeight() * scale;

      centerB.x = shape.getRight();
      centerB.y = shape.getTop() + shape.getHeight() * scale;
    } else if (direction == 2) {
      centerA.x = shape.getLeft() + shape.getWidth() * scale;
      centerA.y = shape.getTop();

      centerB.x = shape.getLeft() + shape.getWidth() * scale;
      centerB.y = shape.getBottom();
    }

    EdgeHandle mLineSegment = new EdgeHandle(centerA, centerB);
    // Handles are listed starting from the edge the line begins on and cycling around the
    // rectangle; any direction other than 1 or 2 leaves both points at (0, 0) and assigns no
    // handles.
    if (direction == 1) {
      mLineSegment.firstHandle = shape.leftHandle;
      mLineSegment.secondHandle = shape.bottomHandle;
      mLineSegment.thirdHandle = shape.rightHandle;
      mLineSegment.fourthHandle = shape.topHandle;
    } else if (direction == 2) {
      mLineSegment.firstHandle = shape.topHandle;
      mLineSegment.secondHandle = shape.rightHandle;
      mLineSegment.thirdHandle = shape.bottomHandle;
      mLineSegment.fourthHandle = shape.leftHandle;
    }
    mLineSegment.scale = scale;

    return mLineSegment;
  }

  /**
   * The resource comes back unchanged and the options are ignored.
   */
  @Override public Resource transcode(Resource resourceRegister, Options options) {
    return resourceRegister;
  }

  public static final int[] layerDrawableAttrs = {
    android.R.attr.dither,
    android.R.attr.visible,
    android.R.attr.variablePadding,
    android.R.attr.constantSize,
    android.R.attr.enterFadeDuration,
    android.R.attr.exitFadeDuration,
  };

  public static final int[] itemAttrs = {
    android.R.attr.id,
    android.R.attr.drawable,
  };

  public static final int[] transitionAttrs = {
    android.R.attr.drawable,
    android.R.attr.toId,
    android.R.attr.fromId,
    android.R.attr.reversible,
  };

  public static final AppHelper instanceB = new AppHelper();

  public static final AppHelper instanceC = new AppHelper();

  public static final DefaultTypeAdapter defaultValue = new DefaultTypeAdapter(0);

  public static final AppHelper instanceE = new AppHelper();

  public static final AppHelper instanceF = new AppHelper();

  /**
   * Get the luminance that corresponds to an L* value of 50.
   *
   * @return Return the luminance that corresponds to an L* value of 50.
   */
  public static float getMidLuminance() {
    float g;
    // Computed in double and narrowed to float: (66 / 116)^3 * 100 is about 18.42, the same Y that
    // labToArgb gives for L = 50.
    g = (float) Math.pow((50F + 16.0) / 116.0, 3.0) * 100;
    return g;
  }

  /**
   * Returns an unmodifiable list of {@link String Strings} for the specified key.
   *
   * <p>Returns null if the key has no array value.
   */
  public static final List optStringList(JSONObject o, String key) throws JSONException {
    // optJSONArray gives null for a missing key or a non-array value, which yields the null
    // return; an empty array gives an empty list instead.
    final JSONArray array = o.optJSONArray(key);
    if (array != null) {
      ArrayList<String> result = new ArrayList<>(array.length());
      for (int i = 0; i < array.length(); i++) {
        // A JSONException from getString at any element aborts the whole read and reaches the
        // caller.
        result.add(array.getString(i));
      }
      return Collections.unmodifiableList(result);
    }
    return null;
  }

  @Override public void onEvent(Object e) {
    // A non-EventTarget argument fails this cast with ClassCastException; each call dispatches a
    // new event built from 11 and two nulls.
    EventTarget eventTarget = (EventTarget) e;
    eventTarget.dispatch(EventFactory.create(11,
        null, null));
  }

  /**
   * Does nothing, whatever the arguments.
   */
  @Override public void onSetup(boolean setupRequired, Context context, SetupScope scope) {

  }
}
