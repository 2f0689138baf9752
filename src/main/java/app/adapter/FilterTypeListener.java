/*
 * Callback given the tapped category's position, name and frame list.
 */
package app.adapter;

import java.util.ArrayList;

public interface FilterTypeListener {
    void onFilterSelected(int position, String category, ArrayList frames);
}
