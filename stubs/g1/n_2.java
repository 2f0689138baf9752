package g1;

/** Stand-in for EmojiCompat's EmojiProcessor.EmojiProcessCallback (R8 name g1.n_2): handles one emoji, and gives the result. */
public interface n_2 {
    boolean handleEmoji(CharSequence text, int start, int end, u_2 metadata);

    Object getResult();
}
