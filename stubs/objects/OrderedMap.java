package objects;

import json.OrderedTreeMap;

/**
 * Stand-in for Gson's map that keeps its entries in insertion order; with allowNullValues false it
 * refuses null values.
 */
public final class OrderedMap extends OrderedTreeMap {
    public final boolean allowNullValues;

    public OrderedMap(boolean allowNullValues) {
        this.allowNullValues = allowNullValues;
    }

    @Override
    public Object put(Object key, Object value) {
        if (value == null && !allowNullValues) {
            throw new NullPointerException("value == null");
        }
        return super.put(key, value);
    }
}
