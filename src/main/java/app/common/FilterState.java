/*
 * One static field, null until assigned, that any class may read or overwrite.
 */
package app.common;

/**
 * The photo filter chosen last, by its label ("Filter n").
 */
public final class FilterState {
    public static String filterName;

    private FilterState() {
    }
}
