package scene;

/** Stand-in for Lottie's LottieComposition, handed to ContentNode.createStage. */
public class LottieComposition {
}
