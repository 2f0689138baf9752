package g1;

/** Stand-in for EmojiCompat's EmojiMetadata (R8 name g1.u_2): its flags (4: no span wanted). */
public final class u_2 {
    public int flags;

    public u_2(int flags) {
        this.flags = flags;
    }
}
