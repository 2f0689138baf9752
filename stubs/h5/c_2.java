package h5;

/** Stand-in for a merged Glide model loader (R8 name h5.c_2) over the factory a; kind picks the model type. */
public class c_2 implements s_2 {
    public final b0_2 a;
    public final int kind;

    public c_2(b0_2 factory, int kind) {
        this.a = factory;
        this.kind = kind;
    }
}
