/*
 * Callback that receives the position of a selected item.
 */
package app.adapter;

public interface IndexSelectionListener {
    void onIndexSelected(int position);
}
