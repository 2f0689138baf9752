package scene;

/** Stand-in for Lottie's LottieComposition, handed to ContentModel.toContent. */
public class LottieComposition {
}
