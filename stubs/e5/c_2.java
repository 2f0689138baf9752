package e5;

import java.util.List;

/**
 * Stand-in for Glide's GroupedLinkedMap.LinkedEntry (R8 name e5.c_2): its key, its values and the next and
 * previous entries. A new entry is linked to itself.
 */
public final class c_2 {
    public final Object key;
    public List<Object> values;
    public c_2 next;
    public c_2 prev;

    public c_2(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
