package scene;

/** Stand-in for Lottie's LottieDrawable, handed to ContentModel.toContent. */
public class LottieDrawable {
}
