package drawing;

import android.graphics.Bitmap;
import android.util.Log;

import drawing.SourceImageView;

/**
 * Stand-in for a merged listener class of the photo-editor library; kind 20, the only one the
 * code creates, is PhotoEditorView's image listener, which logs each bitmap loaded.
 */
public final class ImageLoadLogger implements SourceImageView.OnImageChangedListener {
    public final int kind;

    public ImageLoadLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        Log.d("PhotoEditorView", "source bitmap loaded: " + bitmap);
    }
}
