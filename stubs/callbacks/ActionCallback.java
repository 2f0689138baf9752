package callbacks;

/**
 * Stand-in for the zoom view's gesture callback that ProfileInstallerBridge serves (its
 * scaleAndTranslate is the pinch step); nothing in the checkout calls it through this type.
 */
public interface ActionCallback {
}
