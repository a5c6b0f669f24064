/*
 * Holds the style settings that the editor listeners write while the user edits a text preview:
 * content, colors and alphas, corner radius, padding, size, shader, and the pager indices of the
 * chosen items. It is a mutable holder with public fields and no validation, shared through
 * OptionsFragment. createColorPresets supplies color presets that pair a shadow radius and x/y
 * offset with a color.
 */
package app.layout;

import android.graphics.Color;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public final class TextStyle {
    public String text;
    public int backgroundColor;               // Màu của nền
    public int backgroundAlpha;               // Độ trong suốt của nền (0-255)
    public int cornerRadius;                  // Độ bo góc của nền
    /**
     * textAlpha and textAlphaValue are separate fields, and the listeners shown write only
     * textAlphaValue.
     */
    public int textAlpha;
    public int strokeAlpha;
    public int paddingHorizontal;             // Khoảng cách bên trong theo chiều ngang
    public int paddingVertical;               // Khoảng cách bên trong theo chiều dọc
    public int textAlphaValue;                // Alpha riêng cho văn bản
    /**
     * Passed straight to TextView.setTextSize, which reads it as scaled pixels; TextSizeListener
     * never stores less than 15.
     */
    public int textSize;                      // Kích thước văn bản
    public int textColor;                     // Màu của văn bản
    /**
     * colorIndex is set from the background pager and pageIndex from the text color pager, both by
     * rounding the scroll position.
     */
    public int colorIndex;                    // Index của màu trong dải màu
    public int shaderIndex;                   // Index của shader
    public int pageIndex;                     // Index của trang trong slider
    public String fontName;
    /**
     * Holds the BitmapShader from the shader pager, or null after a solid text color is picked.
     */
    public Shader shader;                     // Đối tượng shader
    public ColorPreset colorPreset;           // Cấu hình màu cơ bản
    public int shadowRadius;
    public int shadowOffset;
    public int strokeWidth;
    public boolean hasShadow;
    public boolean backgroundEnabled;         // Bật/tắt nền

    /**
     * Builds a new list of 25 presets on each call. First comes one cyan preset with zero radius
     * and offsets, then four groups of six colors. Each group shares radius 8 and one offset:
     * (4,4), then (-4,-4), (-4,4) and (4,-4).
     */
    public static List<ColorPreset> createColorPresets() {
        List<ColorPreset> list = new ArrayList<>();
        list.add(new ColorPreset(0, 0, 0, Color.CYAN));
        list.add(new ColorPreset(8, 4, 4, Color.parseColor("#FF1493")));
        list.add(new ColorPreset(8, 4, 4, Color.MAGENTA));
        list.add(new ColorPreset(8, 4, 4, Color.parseColor("#24ffff")));
        list.add(new ColorPreset(8, 4, 4, Color.YELLOW));
        list.add(new ColorPreset(8, 4, 4, Color.WHITE));
        list.add(new ColorPreset(8, 4, 4, Color.GRAY));

        list.add(new ColorPreset(8, -4, -4, Color.parseColor("#FF1493")));
        list.add(new ColorPreset(8, -4, -4, Color.MAGENTA));
        list.add(new ColorPreset(8, -4, -4, Color.parseColor("#24ffff")));
        list.add(new ColorPreset(8, -4, -4, Color.YELLOW));
        list.add(new ColorPreset(8, -4, -4, Color.WHITE));
        list.add(new ColorPreset(8, -4, -4, Color.parseColor("#696969")));

        list.add(new ColorPreset(8, -4, 4, Color.parseColor("#FF1493")));
        list.add(new ColorPreset(8, -4, 4, Color.MAGENTA));
        list.add(new ColorPreset(8, -4, 4, Color.parseColor("#24ffff")));
        list.add(new ColorPreset(8, -4, 4, Color.YELLOW));
        list.add(new ColorPreset(8, -4, 4, Color.WHITE));
        list.add(new ColorPreset(8, -4, 4, Color.parseColor("#696969")));

        list.add(new ColorPreset(8, 4, -4, Color.parseColor("#FF1493")));
        list.add(new ColorPreset(8, 4, -4, Color.MAGENTA));
        list.add(new ColorPreset(8, 4, -4, Color.parseColor("#24ffff")));
        list.add(new ColorPreset(8, 4, -4, Color.YELLOW));
        list.add(new ColorPreset(8, 4, -4, Color.WHITE));
        list.add(new ColorPreset(8, 4, -4, Color.parseColor("#696969")));

        return list;
    }

    /**
     * One preset is a shadow radius, signed x and y shadow offsets, and a color, all stored as
     * given.
     */
    public final static class ColorPreset {
        public int shadowRadius;
        public int shadowDx;
        public int shadowDy;
        public int color;

        public ColorPreset(int shadowRadius, int shadowDx, int shadowDy, int color) {
            this.shadowRadius = shadowRadius;
            this.shadowDx = shadowDx;
            this.shadowDy = shadowDy;
            this.color = color;
        }
    }
}
