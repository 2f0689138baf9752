// Stand-in for the renderer of the GPU image library that the brush tools use (it draws with
// OpenGL, which does not run here).
package app.render;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Keeps the work queued for the next drawn frame. This app shows the renderer on no surface, so
 * no frame is drawn and the queue is never run; GpuImage.render() does the filtering instead.
 */
public class FilterRenderer {
    private final Queue<Runnable> onDraw = new ArrayDeque<>();
    /** The filter program in use, and the image texture of imageWidth x imageHeight. */
    public ShaderProgram program;
    public int textureId = -1;
    public int imageWidth;
    public int imageHeight;

    /** Fits the image to the output again after the image size changed; no output is shown here. */
    public void refresh() {
    }

    public void enqueue(Runnable task) {
        synchronized (onDraw) {
            onDraw.add(task);
        }
    }
}
