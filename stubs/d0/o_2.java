package d0;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

/** Stand-in for ConstraintLayout's ConstraintSet (R8 name d0.o_2): its constraints by view id. */
public final class o_2 {
    public final HashMap<Integer, j_2> constraints = new HashMap<>();

    /** A constraint read from a Constraint, Guideline, Barrier or ConstraintOverride tag. */
    public static j_2 fillFromAttributeList(Context context, AttributeSet attrs, boolean override) {
        j_2 constraint = new j_2();
        constraint.viewId = attrs.getIdAttributeResourceValue(-1);
        // Unlike ConstraintSet, this leaves property set, motion and transform empty.
        constraint.layout.fillFromAttributeList(context, attrs);
        return constraint;
    }
}
