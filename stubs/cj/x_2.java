package cj;

import java.io.IOException;

import ki.m0;

/** Stand-in for Retrofit's OkHttpCall (R8 name cj.x_2): parseResponse turns a raw response into a Response, a body by the converter. */
public final class x_2 implements e_2 {
    public final l converter;

    public x_2(l converter) {
        this.converter = converter;
    }

    public Response parseResponse(m0 raw) throws IOException {
        // Retrofit answers a non-2xx code with an error Response holding the buffered body.
        if (raw.a < 200 || raw.a >= 300 || raw.b == null) {
            return new Response(null);
        }
        try {
            return new Response(converter.convert(raw.b));
        } finally {
            raw.b.close();
        }
    }
}
