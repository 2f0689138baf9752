package x5;

/** Stand-in for Glide's Util hex tables (R8 name x5.n_2): the hex digits, and the buffer of a SHA-256 hex string. */
public final class n_2 {
    public static final char[] HEX_CHAR_ARRAY = "0123456789abcdef".toCharArray();
    public static final char[] SHA_256_CHARS = new char[64];

    private n_2() {
    }
}
