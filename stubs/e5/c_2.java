package e5;

import java.util.List;

/**
 * Stand-in for Glide's GroupedLinkedMap.LinkedEntry (R8 name e5.c_2): key a, values b, next c and
 * previous d. A new entry is linked to itself.
 */
public final class c_2 {
    public final Object a;
    public List<Object> b;
    public c_2 c;
    public c_2 d;

    public c_2(Object key) {
        this.a = key;
        this.c = this;
        this.d = this;
    }
}
