package json;

import java.util.LinkedHashMap;

/** Stand-in for Gson's string-keyed map that keeps its entries in insertion order. */
public class OrderedTreeMap extends LinkedHashMap<Object, Object> {
}
