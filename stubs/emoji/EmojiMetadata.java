package emoji;

/** Stand-in for EmojiCompat's metadata of one emoji: its state flags. */
public class EmojiMetadata {
    public int flags;
}
