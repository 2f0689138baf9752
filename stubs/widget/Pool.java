package widget;

/** Stand-in for a pool of reusable objects (Glide's job pool). */
public interface Pool {
}
