/*
 * Contract for an edit session with an apply step and a close step.
 */
package app.editor;

public interface EditSession {
    void apply();

    void close();
}
