// Stand-in for ML Kit's Face (ML Kit face detection is not served here).
package com.google.mlkit.vision.face;

import android.graphics.Rect;
import android.util.SparseArray;

/**
 * Lacks ML Kit's landmarks, head angles, probabilities and tracking id.
 */
public class Face {
    private final Rect boundingBox;
    private final SparseArray<FaceContour> contours = new SparseArray<>();

    Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    void addContour(FaceContour contour) {
        contours.put(contour.getFaceContourType(), contour);
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    /** The contour of the given type, or null when contours were not asked for. */
    public FaceContour getContour(int faceContourType) {
        return contours.get(faceContourType);
    }
}
