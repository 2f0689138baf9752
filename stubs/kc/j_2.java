package kc;

import b1.k_2;

/** Stand-in for a Firebase component wrapping a store (R8 name kc.j_2). */
public final class j_2 {
    public final k_2 store;

    public j_2(k_2 store) {
        this.store = store;
    }
}
