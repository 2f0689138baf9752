/*
 * Declares the one callback through which a tool gets each touch phase in bitmap coordinates with
 * the scale.
 */
package app.touch;

/**
 * A tool that takes the photo view's one-finger touches while it is set on the attacher. action is
 * 0 for down, 1 for move and 2 for up; x and y are bitmap pixels and scale is bitmap-to-screen.
 */
public interface ToolTouchListener {
    void onTouch(int action, float x, float y, float scale);
}
