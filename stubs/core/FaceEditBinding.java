package core;

/** Stand-in for a settings value handed to an editor (renamed class in core). */
public class FaceEditBinding {
    public final Object value;

    public FaceEditBinding(Object value) {
        this.value = value;
    }
}
