package cj;

import java.lang.reflect.Type;

/** Stand-in for Retrofit's CallAdapter (R8 name cj.g_2): the response type, and adapt for a call. */
public interface g_2 {
    Type responseType();

    Object adapt(x_2 call);
}
