package animation.values;

/**
 * Stand-in for Lottie's AnimatablePathValue (a layer's anchor point; Lottie is not served here);
 * ShapeLayerContent only keeps it.
 */
public class AnimatablePathValue {
}
