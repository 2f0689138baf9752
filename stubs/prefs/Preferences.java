package prefs;

/**
 * Stand-in for the ad helper's settings holder (its class is not in the checkout): one stored
 * Boolean flag, false until set.
 */
public final class Preferences {
    private static Preferences instance;
    public Object flag = Boolean.FALSE;

    public static synchronized Preferences getInstance() {
        if (instance == null) {
            instance = new Preferences();
        }
        return instance;
    }
}
