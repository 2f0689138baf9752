package k5;

import java.io.IOException;

/**
 * Stand-in for Glide's DefaultImageHeaderParser.Reader (R8 name k5.l): reads a 16-bit value, a byte
 * or bytes, and skips.
 */
public interface l {
    int getUInt16() throws IOException;

    short getUInt8() throws IOException;

    int read(int length, byte[] buffer) throws IOException;

    long skip(long n) throws IOException;
}
