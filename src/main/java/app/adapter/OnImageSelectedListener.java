/*
 * Single-method callback that receives an image path as a string.
 */
package app.adapter;

public interface OnImageSelectedListener {
    void onImageSelected(String imagePath);
}
