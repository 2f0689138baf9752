package scene;

/** Stand-in for Lottie's LottieDrawable, handed to ContentNode.createStage. */
public class LottieDrawable {
}
