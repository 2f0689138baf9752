package tracking;

/** Stand-in for Lottie's BaseKeyframeAnimation.AnimationListener: told when a value changes. */
public interface Listener {
    void run();
}
