package collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import lang.BitmapSizePair;

/** Stand-in for Kotlin's mapOf under the name R8 gave it: the pairs in order, a later key winning. */
public final class DismissClickListener {
    private DismissClickListener() {
    }

    public static Map<Object, Object> mapOf(BitmapSizePair[] pairs) {
        Pair<?, ?>[] kotlinPairs = new Pair<?, ?>[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            kotlinPairs[i] = new Pair<>(pairs[i].first, pairs[i].second);
        }
        return MapsKt.mapOf(kotlinPairs);
    }
}
