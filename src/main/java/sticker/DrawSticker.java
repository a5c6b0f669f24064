/*
 * Renders a text style as a sticker. The constructor fixes the paint, splits the text into lines
 * and computes the pixel size once. drawContent paints the optional rounded background and then
 * each line within that size. Sizes given in sp and dp become pixels through the display density,
 * and the sticker's alpha scales both the text and background alpha on every draw.
 */
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.TypedValue;

import app.layout.TextStyle;

/**
 * A text sticker drawn from a TextStyle: its text, colour, size, alpha, padding, and optional
 * background (colour, alpha, corner radius) and shadow.
 */
public class DrawSticker extends Sticker {
    public final TextStyle textStyle;
    /**
     * Outline colour StickerView uses while this sticker is selected.
     */
    public int borderColor = Color.WHITE;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final String[] lines;
    private final int width;
    private final int height;

    public DrawSticker(Context context, TextStyle textStyle) {
        this.textStyle = textStyle;
        this.density = context.getResources().getDisplayMetrics().density;
        // Text size is in sp; a textSize of zero or less falls back to 30 sp.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                textStyle.textSize > 0 ? textStyle.textSize : 30, context.getResources().getDisplayMetrics()));
        textPaint.setColor(textStyle.textColor);
        textPaint.setShader(textStyle.shader);
        if (textStyle.fontName != null) {
            textPaint.setTypeface(Typeface.create(textStyle.fontName, Typeface.NORMAL));
        }
        if (textStyle.hasShadow && textStyle.colorPreset != null) {
            textPaint.setShadowLayer(textStyle.colorPreset.shadowRadius, textStyle.colorPreset.shadowDx,
                    textStyle.colorPreset.shadowDy, textStyle.colorPreset.color);
        }
        // The limit of -1 keeps trailing empty lines, so "a\n" gives two lines and a taller
        // sticker; null text becomes one empty line.
        lines = (textStyle.text == null ? "" : textStyle.text).split("\n", -1);
        float textWidth = 0;
        for (String line : lines) {
            textWidth = Math.max(textWidth, textPaint.measureText(line));
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Widest line plus padding on both sides, rounded up and at least 1; a 100 px line with 8
        // dp padding at density 2 gives 132.
        width = Math.max(1, (int) Math.ceil(textWidth + 2 * textStyle.paddingHorizontal * density));
        height = Math.max(1, (int) Math.ceil(lines.length * (metrics.descent - metrics.ascent) + 2 * textStyle.paddingVertical * density));
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (textStyle.backgroundEnabled) {
            backgroundPaint.setColor(textStyle.backgroundColor);
            // setColor also sets alpha from the colour, so alpha must come after it;
            // backgroundAlpha 200 at sticker alpha 128 gives 200*128/255 = 100.
            backgroundPaint.setAlpha(textStyle.backgroundAlpha * alpha / 255);
            float radius = textStyle.cornerRadius * density;
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, backgroundPaint);
        }
        textPaint.setAlpha(textStyle.textAlphaValue * alpha / 255);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting it puts the first baseline one ascent below the top
        // padding.
        float y = textStyle.paddingVertical * density - metrics.ascent;
        for (String line : lines) {
            canvas.drawText(line, textStyle.paddingHorizontal * density, y, textPaint);
            y += metrics.descent - metrics.ascent;
        }
    }
}
