package k5;

import java.io.IOException;

/**
 * Stand-in for Glide's DefaultImageHeaderParser.Reader (R8 name k5.l): c() reads a 16-bit value,
 * j() a byte, f(length, buffer) bytes, skip(n) skips.
 */
public interface l {
    int c() throws IOException;

    short j() throws IOException;

    int f(int length, byte[] buffer) throws IOException;

    long skip(long n) throws IOException;
}
