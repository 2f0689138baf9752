/*
 * An immutable swatch record. The two-argument constructor leaves icon at 0 for colour swatches,
 * and selected is fixed at construction, so a change of selection needs a new FaceData.
 */
package com.garreza.cute.cam.model;

/**
 * One makeup swatch: a colour string in itemName, or a drawable id in icon.
 */
public class FaceData {
    private final String itemName;
    private final boolean selected;
    private final int icon;

    public FaceData(String itemName, boolean selected) {
        this(itemName, selected, 0);
    }

    public FaceData(String itemName, boolean selected, int icon) {
        this.itemName = itemName;
        this.selected = selected;
        this.icon = icon;
    }

    public String getItemName() {
        return itemName;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getIcon() {
        return icon;
    }
}
