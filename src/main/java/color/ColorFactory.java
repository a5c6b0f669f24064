/*
 * Converts CIE XYZ to packed opaque sRGB. A 3×3 matrix gives linear RGB, the sRGB transfer curve
 * encodes it, and each channel is rounded into 0 to 255. For example, x=y=z=0 gives 0xFF000000.
 */
package color;

/** Colour-space conversions. */
public final class ColorFactory {
    private static final float[][] XYZ_TO_SRGB = {
            {3.2413774792388685f, -1.5376652402851851f, -0.49885366846268053f},
            {-0.9691452513005321f, 1.8758853451067872f, 0.04156585616912061f},
            {0.05562093689691305f, -0.20395524564742123f, 1.0571799111220335f}};

    /** The ARGB colour of a CIE XYZ colour whose Y runs from 0 to 100. */
    public static int xyzToArgb(float x, float y, float z) {
        int[] rgb = new int[3];
        for (int i = 0; i < 3; i++) {
            // Dividing by 100 scales Y from 0–100 to 0–1.
            float linear = (XYZ_TO_SRGB[i][0] * x + XYZ_TO_SRGB[i][1] * y + XYZ_TO_SRGB[i][2] * z) / 100f;
            // At or below 0.0031308 the curve is linear (×12.92); above it, a 1/2.4 power.
            float encoded = linear <= 0.0031308f ? linear * 12.92f : (float) (1.055 * Math.pow(linear, 1 / 2.4) - 0.055);
            // Out-of-gamut values clamp to 0 or 255 instead of wrapping.
            rgb[i] = Math.max(0, Math.min(255, Math.round(encoded * 255f)));
        }
        return 0xFF000000 | rgb[0] << 16 | rgb[1] << 8 | rgb[2];
    }
}
