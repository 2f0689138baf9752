package d0;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.HashMap;

/**
 * Stand-in for ConstraintLayout's ConstraintSet.Constraint (R8 name d0.j_2): view id a, and the
 * property set b, motion c, layout d and transform e read from XML, with the custom attributes f.
 */
public final class j_2 {
    /** One group of a constraint's attributes, as read from its XML tag. */
    public static class Part {
        public final HashMap<String, String> values = new HashMap<>();

        /** Keeps every attribute of the tag by name. */
        public void a(Context context, AttributeSet attrs) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                values.put(attrs.getAttributeName(i), attrs.getAttributeValue(i));
            }
        }
    }

    /** The layout group: a marks a guideline, h0 the helper type (1 for a barrier). */
    public static final class Layout extends Part {
        public boolean a;
        public int h0;
    }

    public int a;
    public final Part b = new Part();
    public final Part c = new Part();
    public final Layout d = new Layout();
    public final Part e = new Part();
    public final HashMap<String, ConstraintAttribute> f = new HashMap<>();
}
