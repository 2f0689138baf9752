package ki;

import java.io.Closeable;
import java.io.Reader;
import java.io.StringReader;

/** Stand-in for OkHttp's ResponseBody (R8 name ki.q0_2): a body read as characters. */
public class q0_2 implements Closeable {
    private final String text;

    public q0_2(String text) {
        this.text = text;
    }

    public Reader charStream() {
        // Each call gives a new reader, whereas OkHttp keeps and returns one.
        return new StringReader(text);
    }

    @Override
    public void close() {
    }
}
