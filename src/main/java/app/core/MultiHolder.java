package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garreza.cute.cam.R;

/**
 * View binding of an intro ad page (item_native_ad): payload is the page's root view, secondary
 * the frame that the native ad is shown in.
 */
public final class MultiHolder {
    public final View payload;
    public final FrameLayout secondary;

    public MultiHolder(View payload, FrameLayout secondary) {
        this.payload = payload;
        this.secondary = secondary;
    }

    public static MultiHolder inflate(LayoutInflater inflater) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.item_native_ad, null, false);
        return new MultiHolder(root, root);
    }
}
