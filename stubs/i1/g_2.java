package i1;

import android.widget.TextView;

/** Stand-in for EmojiCompat's TextView helper (R8 name i1.g_2): the text view it works on. */
public final class g_2 {
    public final TextView a;

    public g_2(TextView textView) {
        this.a = textView;
    }
}
