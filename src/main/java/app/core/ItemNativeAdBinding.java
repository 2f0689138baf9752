/*
 * Hand-written view binding. inflate loads the layout with no parent and casts its root to
 * FrameLayout, so any other root type throws. It passes that one view as both root and frAds.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garreza.cute.cam.R;

/**
 * View binding of an intro ad page (item_native_ad): root is the page's root view, frAds the
 * frame that the native ad is shown in.
 */
public final class ItemNativeAdBinding {
    public final View root;
    public final FrameLayout frAds;

    public ItemNativeAdBinding(View root, FrameLayout frAds) {
        this.root = root;
        this.frAds = frAds;
    }

    public static ItemNativeAdBinding inflate(LayoutInflater inflater) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.item_native_ad, null, false);
        return new ItemNativeAdBinding(root, root);
    }
}
