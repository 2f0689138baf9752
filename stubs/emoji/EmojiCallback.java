package emoji;

/** Stand-in for EmojiCompat's glyph filter: whether a matched emoji in source is kept. */
public interface EmojiCallback {
    boolean filter(CharSequence source, int start, int end, EmojiMetadata metadata);
}
