package e5;

/** Stand-in for Glide's bitmap-pool Poolable key (R8 name e5.h_2): offer() hands the key back to its pool. */
public interface h_2 {
    void offer();
}
