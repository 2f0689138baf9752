package limits;

/**
 * Stand-in for the ad helper's native-ad size settings (its class is not in the checkout): after a
 * Remote Config fetch it keeps the call-to-action height and the two sizes passed with it, in dp.
 */
public final class AdLimits {
    public static int ctaHeight;
    public static int minHeight;
    public static int maxHeight;

    private AdLimits() {
    }

    public static void update(int ctaHeight, int minHeight, int maxHeight) {
        AdLimits.ctaHeight = ctaHeight;
        AdLimits.minHeight = minHeight;
        AdLimits.maxHeight = maxHeight;
    }
}
