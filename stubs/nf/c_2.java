package nf;

/** Stand-in for an ad SDK's ad request (R8 name nf.c_2): its key. */
public class c_2 {
    public Object key;
}
