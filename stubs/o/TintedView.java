package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

/** Stand-in for an AppCompat tinted view (renamed class in o): its tint list, applied on state change. */
public class TintedView extends ImageView {
    public ColorStateList tintList;

    public TintedView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (tintList != null) {
            setImageTintList(tintList);
        }
    }
}
