package app.model;

/**
 * Stand-in for an SDK type that this package names EyeFragment; only
 * Callback.onItemsUpdated names it, and nothing reads its members.
 */
public class EyeFragment {
}
