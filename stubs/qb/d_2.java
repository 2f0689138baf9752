package qb;

/** Stand-in for the network fetcher handed to Lottie's network loader (R8 name qb.d_2). */
public interface d_2 {
}
