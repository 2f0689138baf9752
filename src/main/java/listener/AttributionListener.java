/*
 * Adjust calls onAttributionChanged with each new attribution, and this listener only writes it to
 * the debug log. The logged text is the attribution's toString.
 */
package listener;

import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

/** Kind 11: logs each attribution that Adjust reports for this install. */
public final class AttributionListener implements OnAttributionChangedListener {
    public final Object owner;
    public final int kind;

    public AttributionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        Log.d("ERainStudio", "Adjust attribution: " + attribution);
    }
}
