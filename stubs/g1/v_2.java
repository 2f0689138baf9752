package g1;

/** Stand-in for EmojiCompat's TypefaceEmojiSpan (R8 name g1.v_2): the span that marks one emoji, a its metadata. */
public final class v_2 {
    public final u_2 a;

    public v_2(u_2 metadata) {
        this.a = metadata;
    }
}
