package cj;

import java.io.IOException;

/** Stand-in for Retrofit's Converter (R8 name cj.l). */
public interface l {
    Object convert(Object value) throws IOException;
}
