/*
 * Callback given a chosen frame's position, image URL and premium flag.
 */
package app.adapter;

public interface FrameSelectionListener {
    void onFrameSelected(int position, String imageUrl, String premium);
}
