/*
 * Callback that receives the FaceData item the user picked.
 */
package app.adapter;

import com.garreza.cute.cam.model.FaceData;

public interface FaceSelectionListener {
    void onFaceSelected(FaceData faceData);
}
