package r3;

/**
 * Stand-in for Lottie's TrimPathContent (R8 name r3.t_2): whether it is hidden, and the animations
 * of the start and end (percent) and the offset (degrees).
 */
public class t_2 {
    /** Stand-in for Lottie's float keyframe animation: its value now. */
    public interface Value {
        float getValue();
    }

    public boolean hidden;
    public Value startAnimation;
    public Value endAnimation;
    public Value offsetAnimation;
}
