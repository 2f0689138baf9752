/*
 * Immutable bundle of a kind code, a bitmap and the filter screen. The one-argument constructor
 * delegates with kind 0 and a null bitmap, so bitmap may be null when read.
 */
package app.callback;

import android.graphics.Bitmap;

import app.editor.EffectFragment;

/**
 * What the filter lists' click handler needs from the filter screen: the screen, and for the
 * category strip the thumbnail that its previews are rendered on.
 */
public final class MultiSelectionCall {
    public final int kind;
    public final Bitmap bitmap;
    public final EffectFragment screen;

    public MultiSelectionCall(int kind, Bitmap bitmap, EffectFragment screen) {
        this.kind = kind;
        this.bitmap = bitmap;
        this.screen = screen;
    }

    public MultiSelectionCall(EffectFragment screen) {
        this(0, null, screen);
    }
}
