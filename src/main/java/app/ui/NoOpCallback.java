package app.ui;

import java.util.List;
import java.util.Map;

/**
 * Does nothing except throw NullPointerException for a null list or map.
 */
public final class NoOpCallback extends h0.i0_2 {
    @Override // h0.i0_2
    public final void a(List list, Map map) {
        list.getClass();
        map.getClass();
    }
}
