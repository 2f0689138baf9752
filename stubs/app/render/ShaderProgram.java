package app.render;

/**
 * Stand-in for GPUImage's GPUImageFilter (the library is not served here): one GL program of the
 * renderer. active tells whether it is in use.
 */
public class ShaderProgram {
    public int programId;
    public boolean active;

    /** Makes the program ready to draw. */
    public void bind() {
        active = true;
    }

    /** Frees the program's GL state. */
    public void release() {
        active = false;
        programId = 0;
    }
}
