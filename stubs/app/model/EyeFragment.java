package app.model;

/**
 * Stand-in for the SDK type that the decompiler renamed to EyeFragment in this package; only
 * Callback.onItemsUpdated names it, and nothing reads its members.
 */
public class EyeFragment {
}
