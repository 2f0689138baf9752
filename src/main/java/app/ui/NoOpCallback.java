/*
 * Shared-element callback that leaves the name list and view map unchanged and only rejects null
 * arguments.
 */
package app.ui;

import android.view.View;

import androidx.core.app.SharedElementCallback;

import java.util.List;
import java.util.Map;

public final class NoOpCallback extends SharedElementCallback {
    @Override
    public final void onMapSharedElements(List<String> list, Map<String, View> map) {
        list.getClass();
        map.getClass();
    }
}
