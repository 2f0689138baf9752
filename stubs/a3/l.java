package a3;

/** Stand-in for an ad SDK's load step (R8 name a3.l): the loaded ad b, its request c and the cache d. */
public class l {
    public Object b;
    public Object c;
    public Object d;
}
