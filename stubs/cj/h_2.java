package cj;

/** Stand-in for Retrofit's Callback (R8 name cj.h_2): k gets a response, o a failure. */
public interface h_2 {
    void k(e_2 call, Response response);

    void o(e_2 call, Throwable t);
}
