package d5;

import java.util.concurrent.Executor;

/** Stand-in for Glide's EngineJob (R8 name d5.t_2): m picks the animation executor i over the source executor h. */
public final class t_2 {
    public boolean m;
    public Executor i;
    public Executor h;
}
