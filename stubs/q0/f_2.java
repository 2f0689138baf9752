package q0;

import android.graphics.Typeface;

/** Stand-in for FontRequestWorker.TypefaceResult of androidx.core (R8 name q0.f_2): the typeface, or the failure reason when result is not 0. */
public final class f_2 {
    public final Typeface typeface;
    public final int result;

    public f_2(Typeface typeface, int reason) {
        this.typeface = typeface;
        this.result = reason;
    }
}
