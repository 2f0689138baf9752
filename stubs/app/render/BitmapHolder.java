// Stand-in for the two-input blend filter of the GPU image library that the brush tools use.
package app.render;

import android.graphics.Bitmap;

/**
 * Colour blend of a second image over the filtered one: each pixel takes the hue and saturation
 * of the second image and keeps the lightness of the first, as far as the second image is opaque.
 */
public class BitmapHolder extends ShaderProgram {
    private Bitmap bitmap;
    /** The GL texture of the second image, -1 until uploaded. */
    public int textureId = -1;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** A new mutable bitmap: image blended with the second image, which must be at least as large. */
    public Bitmap apply(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        int[] colours = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        // The second image is read pixel for pixel from its top-left corner, so a larger one is
        // cropped here, unlike GPUImage, which stretches its second texture over the whole output.
        bitmap.getPixels(colours, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            float[] base = rgb(pixels[i]);
            float[] colour = rgb(colours[i]);
            float lightness = lum(base);
            float shift = lightness - lum(colour);
            float[] blend = {colour[0] + shift, colour[1] + shift, colour[2] + shift};
            // Brings channels pushed past black or white back, keeping the lightness.
            float min = Math.min(blend[0], Math.min(blend[1], blend[2]));
            float max = Math.max(blend[0], Math.max(blend[1], blend[2]));
            float share = (colours[i] >>> 24) / 255f;
            int out = pixels[i] & 0xff000000;
            for (int c = 0; c < 3; c++) {
                if (min < 0) {
                    blend[c] = lightness + (blend[c] - lightness) * lightness / (lightness - min);
                }
                if (max > 1) {
                    blend[c] = lightness + (blend[c] - lightness) * (1 - lightness) / (max - lightness);
                }
                float value = base[c] + (blend[c] - base[c]) * share;
                out |= Math.round(Math.max(0, Math.min(1, value)) * 255) << (16 - 8 * c);
            }
            pixels[i] = out;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static float[] rgb(int pixel) {
        return new float[]{((pixel >> 16) & 0xff) / 255f, ((pixel >> 8) & 0xff) / 255f, (pixel & 0xff) / 255f};
    }

    private static float lum(float[] rgb) {
        return 0.3f * rgb[0] + 0.59f * rgb[1] + 0.11f * rgb[2];
    }
}
