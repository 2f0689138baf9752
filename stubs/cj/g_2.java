package cj;

import java.lang.reflect.Type;

/** Stand-in for Retrofit's CallAdapter (R8 name cj.g_2): d is the response type, k adapts a call. */
public interface g_2 {
    Type d();

    Object k(x_2 call);
}
