package cj;

/** Stand-in for Retrofit's Callback (R8 name cj.h_2): told of a response or a failure. */
public interface h_2 {
    void onResponse(e_2 call, Response response);

    void onFailure(e_2 call, Throwable t);
}
