package fragment;

/** Whether the Adjust SDK was started at app start-up. */
public final class EyeFragment {
    public static boolean adjustEnabled;

    private EyeFragment() {
    }
}
