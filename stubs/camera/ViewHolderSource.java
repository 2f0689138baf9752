package camera;

import android.view.View;

/** Stand-in for CameraView's preview (renamed class in camera): createView makes its view. */
public abstract class ViewHolderSource {
    public abstract View createView();
}
