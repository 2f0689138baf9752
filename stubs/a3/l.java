package a3;

/** Stand-in for an ad SDK's load step (R8 name a3.l): the loaded ad, its request and the cache. */
public class l {
    public Object ad;
    public Object request;
    public Object cache;
}
