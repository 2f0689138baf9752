package drawing;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the photo-editor library's source image view: an ImageView that tells its listener
 * of each bitmap set on it.
 */
public class SourceImageView extends AppCompatImageView {
    public interface OnImageChangedListener {
        void onBitmapLoaded(Bitmap bitmap);
    }

    private OnImageChangedListener listener;

    public SourceImageView(Context context) {
        super(context);
    }

    public void setOnImageChangedListener(OnImageChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        if (listener != null) {
            listener.onBitmapLoaded(bitmap);
        }
    }
}
