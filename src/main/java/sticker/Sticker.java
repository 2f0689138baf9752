/*
 * Pairs a bitmap drawable with its own transform. The matrix starts as identity and is changed in
 * place; it is never replaced.
 */
package sticker;

import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;

/**
 * One sticker of a StickerView: the picture and where it stands on the view (matrix).
 */
public final class Sticker {
    public final BitmapDrawable drawable;
    public final Matrix matrix = new Matrix();

    public Sticker(BitmapDrawable drawable) {
        this.drawable = drawable;
    }
}
