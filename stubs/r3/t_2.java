package r3;

/**
 * Stand-in for Lottie's TrimPathContent (R8 name r3.t_2): a hides it; d, e and f animate the start
 * and end (percent) and the offset (degrees).
 */
public class t_2 {
    /** Stand-in for Lottie's float keyframe animation: l() is its value now. */
    public interface Value {
        float l();
    }

    public boolean a;
    public Value d;
    public Value e;
    public Value f;
}
