package buffer;

/**
 * Stand-in for Glide's private ByteBufferUtil.SafeArray: the backing array of a ByteBuffer with
 * the buffer's offset and limit.
 */
public final class ArraySlice {
    public final byte[] data;
    public final int offset;
    public final int limit;

    public ArraySlice(byte[] data, int offset, int limit) {
        this.data = data;
        this.offset = offset;
        this.limit = limit;
    }
}
