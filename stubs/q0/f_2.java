package q0;

import android.graphics.Typeface;

/** Stand-in for FontRequestWorker.TypefaceResult of androidx.core (R8 name q0.f_2): typeface a, or reason b when b is not 0. */
public final class f_2 {
    public final Typeface a;
    public final int b;

    public f_2(Typeface typeface, int reason) {
        this.a = typeface;
        this.b = reason;
    }
}
