// Stand-in for the CGE image filter library (org.wysaid, native code that no registry here serves).
package org.wysaid.nativePort;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Applies the "@adjust brightness|contrast|saturation value" steps of a filter rule with a
 * ColorMatrix; steps it cannot read are skipped, so such a rule gives a plain copy.
 */
public final class CGENativeLibrary {
    private CGENativeLibrary() {
    }

    /** A filtered copy of bitmap; intensity 0 keeps the original colours and 1 applies the rule fully. */
    public static Bitmap cgeFilterImage_MultipleEffects(Bitmap bitmap, String rule, float intensity) {
        ColorMatrix matrix = new ColorMatrix();
        // Only the adjust brightness, contrast and saturation steps take effect here, whereas the
        // native CGE library also runs its other steps, such as curve and blend ones.
        for (String step : rule.split("@")) {
            String[] words = step.trim().split("\\s+");
            if (words.length < 3 || !words[0].equals("adjust")) {
                continue;
            }
            float value;
            try {
                value = Float.parseFloat(words[2]);
            } catch (NumberFormatException e) {
                continue;
            }
            ColorMatrix adjust = new ColorMatrix();
            if (words[1].equals("brightness")) {
                // value is a share of full brightness added to each channel.
                adjust.set(new float[]{1, 0, 0, 0, value * 255, 0, 1, 0, 0, value * 255, 0, 0, 1, 0, value * 255, 0, 0, 0, 1, 0});
            } else if (words[1].equals("contrast")) {
                // Channels spread around mid-grey by the factor value.
                float offset = 128 * (1 - value);
                adjust.set(new float[]{value, 0, 0, 0, offset, 0, value, 0, 0, offset, 0, 0, value, 0, offset, 0, 0, 0, 1, 0});
            } else if (words[1].equals("saturation")) {
                adjust.setSaturation(value);
            } else {
                continue;
            }
            matrix.postConcat(adjust);
        }
        float[] m = matrix.getArray();
        float[] identity = new ColorMatrix().getArray();
        for (int i = 0; i < m.length; i++) {
            m[i] = identity[i] + (m[i] - identity[i]) * intensity;
        }
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[result.getWidth() * result.getHeight()];
        result.getPixels(pixels, 0, result.getWidth(), 0, 0, result.getWidth(), result.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            int a = pixels[i] >>> 24;
            int r = (pixels[i] >> 16) & 0xff;
            int g = (pixels[i] >> 8) & 0xff;
            int b = pixels[i] & 0xff;
            pixels[i] = (a << 24) | (channel(m, 0, r, g, b, a) << 16) | (channel(m, 5, r, g, b, a) << 8) | channel(m, 10, r, g, b, a);
        }
        result.setPixels(pixels, 0, result.getWidth(), 0, 0, result.getWidth(), result.getHeight());
        return result;
    }

    private static int channel(float[] m, int row, int r, int g, int b, int a) {
        float value = m[row] * r + m[row + 1] * g + m[row + 2] * b + m[row + 3] * a + m[row + 4];
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
