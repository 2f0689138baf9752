package k5;

import java.io.IOException;

/** Stand-in for Glide's DefaultImageHeaderParser.Reader.EndOfFileException (R8 name k5.k_2). */
public final class k_2 extends IOException {
    public k_2() {
        super("Unexpectedly reached end of a file");
    }
}
