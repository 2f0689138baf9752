package d0;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.HashMap;

/**
 * Stand-in for ConstraintLayout's ConstraintSet.Constraint (R8 name d0.j_2): the view id, and the
 * property set, motion, layout and transform read from XML, with the custom attributes.
 */
public final class j_2 {
    /** One group of a constraint's attributes, as read from its XML tag. */
    public static class Part {
        public final HashMap<String, String> values = new HashMap<>();

        /** Keeps every attribute of the tag by name. */
        public void fillFromAttributeList(Context context, AttributeSet attrs) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                // Keeps raw strings by name; ConstraintSet instead parses typed fields from styled
                // attributes.
                values.put(attrs.getAttributeName(i), attrs.getAttributeValue(i));
            }
        }
    }

    /** The layout group: whether it is a guideline, and the helper type (1 for a barrier). */
    public static final class Layout extends Part {
        public boolean isGuideline;
        public int helperType;
    }

    public int viewId;
    public final Part propertySet = new Part();
    public final Part motion = new Part();
    public final Layout layout = new Layout();
    public final Part transform = new Part();
    public final HashMap<String, ConstraintAttribute> customConstraints = new HashMap<>();
}
