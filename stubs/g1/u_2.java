package g1;

/** Stand-in for EmojiCompat's EmojiMetadata (R8 name g1.u_2): c holds its flags (4: no span wanted). */
public final class u_2 {
    public int c;

    public u_2(int flags) {
        this.c = flags;
    }
}
