package json;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import com.google.gson.internal.ObjectConstructor;

/**
 * Stand-in for Gson's default collection constructors: 0 TreeMap, 1 ConcurrentHashMap,
 * 2 ConcurrentSkipListMap, 3 ArrayList, 4 LinkedHashSet, 5 TreeSet, 6 ArrayDeque.
 */
public final class CollectionFactory implements ObjectConstructor<Object> {
    public final int kind;

    public CollectionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 0:
                return new TreeMap<>();
            case 1:
                return new ConcurrentHashMap<>();
            case 2:
                return new ConcurrentSkipListMap<>();
            case 3:
                return new ArrayList<>();
            case 4:
                return new LinkedHashSet<>();
            case 5:
                return new TreeSet<>();
            // Any kind other than 0 to 5 gives an ArrayDeque, and no kind gives the LinkedTreeMap
            // that Gson builds for a plain Map.
            default:
                return new ArrayDeque<>();
        }
    }
}
