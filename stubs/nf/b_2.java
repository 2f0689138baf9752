package nf;

/** Stand-in for an ad SDK's load listener (R8 name nf.b_2). */
public interface b_2 {
    void onAdLoaded();
}
