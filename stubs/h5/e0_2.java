package h5;

/** Stand-in for Glide's UriLoader (R8 name h5.e0_2): a is the factory of its data fetchers. */
public class e0_2 implements s_2 {
    public final Object a;

    public e0_2(Object factory) {
        this.a = factory;
    }
}
