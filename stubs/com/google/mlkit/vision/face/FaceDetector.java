// Stand-in for ML Kit's FaceDetector (ML Kit face detection is not served here). It finds no real faces:
// it reports one face whose contours follow a fixed average-face layout scaled to the middle of the
// bitmap, and no face for a bitmap of one flat colour. "Left" is the subject's left, the image's right.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public class FaceDetector implements Closeable {
    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    /**
     * Answers with a task already complete, holding at most one made-up face; ML Kit's task
     * completes later with the faces its model finds.
     */
    public Task<List<Face>> process(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        List<Face> faces = new ArrayList<>();
        if (!isFlat(bitmap)) {
            faces.add(averageFace(bitmap.getWidth(), bitmap.getHeight()));
        }
        return Tasks.forResult(faces);
    }

    /**
     * Frees nothing, whereas ML Kit releases the detector's resources on close.
     */
    @Override
    public void close() {
    }

    /**
     * Treats the bitmap as one colour when 256 samples on a 16 by 16 grid reaching every edge all
     * equal the top-left pixel, e.g. columns 0, 6, 13 … 99 at width 100.
     */
    private static boolean isFlat(Bitmap bitmap) {
        int first = bitmap.getPixel(0, 0);
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                if (bitmap.getPixel(i * (bitmap.getWidth() - 1) / 15, j * (bitmap.getHeight() - 1) / 15) != first) {
                    return false;
                }
            }
        }
        return true;
    }

    private Face averageFace(int width, int height) {
        // Here a 1000 by 1000 bitmap gives a box from (269, 200) to (730, 800) whatever it shows.
        float faceWidth = Math.min(width * 0.6f, height * 0.6f / 1.3f);
        float faceHeight = faceWidth * 1.3f;
        float cx = width / 2f;
        float cy = height / 2f;
        Face face = new Face(new Rect((int) (cx - faceWidth / 2), (int) (cy - faceHeight / 2),
                (int) (cx + faceWidth / 2), (int) (cy + faceHeight / 2)));
        if (options.contourMode != FaceDetectorOptions.CONTOUR_MODE_ALL) {
            return face;
        }
        // Layout coordinates u, v run from -1 to 1 across the face box.
        float[] oval = new float[72];
        for (int i = 0; i < 36; i++) {
            double angle = Math.toRadians(-90 + 10 * i);
            oval[2 * i] = (float) Math.cos(angle);
            oval[2 * i + 1] = (float) Math.sin(angle);
        }
        add(face, FaceContour.FACE, oval, cx, cy, faceWidth, faceHeight);
        for (int side = -1; side <= 1; side += 2) {
            // Eyes start at the image-left corner, with the top edge first.
            float[] eye = new float[32];
            for (int j = 0; j < 16; j++) {
                double angle = Math.toRadians(180 + 22.5 * j);
                eye[2 * j] = 0.38f * side + 0.17f * (float) Math.cos(angle);
                eye[2 * j + 1] = -0.15f + 0.08f * (float) Math.sin(angle);
            }
            // Eyebrows run from the inner end to the outer end.
            float[] browTop = new float[10];
            float[] browBottom = new float[10];
            for (int k = 0; k < 5; k++) {
                float t = k / 4f;
                browTop[2 * k] = browBottom[2 * k] = side * (0.14f + 0.48f * t);
                browTop[2 * k + 1] = -0.40f - 0.08f * (float) Math.sin(Math.PI * t);
                browBottom[2 * k + 1] = browTop[2 * k + 1] + 0.07f;
            }
            add(face, side > 0 ? FaceContour.LEFT_EYE : FaceContour.RIGHT_EYE, eye, cx, cy, faceWidth, faceHeight);
            add(face, side > 0 ? FaceContour.LEFT_EYEBROW_TOP : FaceContour.RIGHT_EYEBROW_TOP, browTop, cx, cy, faceWidth, faceHeight);
            add(face, side > 0 ? FaceContour.LEFT_EYEBROW_BOTTOM : FaceContour.RIGHT_EYEBROW_BOTTOM, browBottom, cx, cy, faceWidth, faceHeight);
        }
        add(face, FaceContour.NOSE_BRIDGE, new float[]{0f, -0.15f, 0f, 0.12f}, cx, cy, faceWidth, faceHeight);
        add(face, FaceContour.NOSE_BOTTOM, new float[]{-0.13f, 0.22f, 0f, 0.27f, 0.13f, 0.22f}, cx, cy, faceWidth, faceHeight);
        // The upper lip runs left to right, the lower lip right to left, so the two lip outlines
        // together go once round the mouth.
        float[] upperTop = new float[22];
        for (int k = 0; k < 11; k++) {
            upperTop[2 * k] = -0.3f + 0.06f * k;
            upperTop[2 * k + 1] = 0.55f - 0.1f * (float) Math.sin(Math.PI * k / 10);
        }
        float[] upperBottom = new float[18];
        float[] lowerTop = new float[18];
        float[] lowerBottom = new float[18];
        for (int k = 0; k < 9; k++) {
            upperBottom[2 * k] = -0.24f + 0.06f * k;
            upperBottom[2 * k + 1] = 0.55f;
            lowerTop[2 * k] = lowerBottom[2 * k] = 0.24f - 0.06f * k;
            lowerTop[2 * k + 1] = 0.56f;
            lowerBottom[2 * k + 1] = 0.56f + 0.13f * (float) Math.sin(Math.PI * (k + 1) / 10);
        }
        add(face, FaceContour.UPPER_LIP_TOP, upperTop, cx, cy, faceWidth, faceHeight);
        add(face, FaceContour.UPPER_LIP_BOTTOM, upperBottom, cx, cy, faceWidth, faceHeight);
        add(face, FaceContour.LOWER_LIP_TOP, lowerTop, cx, cy, faceWidth, faceHeight);
        add(face, FaceContour.LOWER_LIP_BOTTOM, lowerBottom, cx, cy, faceWidth, faceHeight);
        return face;
    }

    private static void add(Face face, int type, float[] uv, float cx, float cy, float faceWidth, float faceHeight) {
        List<PointF> points = new ArrayList<>();
        for (int i = 0; i < uv.length; i += 2) {
            points.add(new PointF(cx + uv[i] * faceWidth / 2, cy + uv[i + 1] * faceHeight / 2));
        }
        face.addContour(new FaceContour(type, points));
    }
}
