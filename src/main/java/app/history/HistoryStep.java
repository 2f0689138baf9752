/*
 * Immutable one-field record: kind is fixed by the constructor and cannot change afterwards.
 */
package app.history;

/**
 * One undo step of a body tool, kept in the tool's history list next to its step file
 * tool_N.png; the tools count the list to drop the steps past a new one.
 */
public final class HistoryStep {
    public final int kind;

    public HistoryStep(int kind) {
        this.kind = kind;
    }
}
