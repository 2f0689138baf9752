package d5;

import java.util.concurrent.Executor;

/** Stand-in for Glide's EngineJob (R8 name d5.t_2): useAnimationPool picks the animation executor over the source executor. */
public final class t_2 {
    /**
     * Glide also has an unlimited source pool, checked before this flag.
     */
    public boolean useAnimationPool;
    public Executor animationExecutor;
    public Executor sourceExecutor;
}
