package g1;

import android.text.Spannable;

/** Stand-in for EmojiCompat's UnprecomputeTextOnModificationSpannable (R8 name g1.x_2): the text a that spans go on. */
public final class x_2 {
    public final Spannable a;

    public x_2(Spannable text) {
        this.a = text;
    }

    /**
     * Forwards directly; EmojiCompat first copies precomputed text.
     */
    public void setSpan(Object span, int start, int end, int flags) {
        a.setSpan(span, start, end, flags);
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
