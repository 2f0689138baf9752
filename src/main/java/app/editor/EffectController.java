/*
 * Two-method contract with no state; each implementing tool supplies the behaviour.
 */
package app.editor;

/**
 * A face reshaping tool: apply(true) commits its result to the editor, apply(false) drops it,
 * and reset() restores the image it started from.
 */
public interface EffectController {
    void apply(boolean apply);

    void reset();
}
