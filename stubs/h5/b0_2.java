package h5;

/** Stand-in for a merged Glide model-loader factory (R8 name h5.b0_2); kind picks the model type. */
public class b0_2 {
    public final int kind;

    public b0_2(int kind) {
        this.kind = kind;
    }
}
