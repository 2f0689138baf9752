/*
 * A radio button that can tint its button from theme colors. setUseMaterialThemeColors(true)
 * stores the flag and applies a ColorStateList built from the theme's activated, on-surface and
 * surface colors, while false clears the button tint. The list is built on first use and cached in
 * tintList. onAttachedToWindow reapplies it when the flag is set and the button has no tint.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.garreza.cute.cam.R;
import com.google.android.material.color.MaterialColors;

public final class TintedRadioButton extends AppCompatRadioButton {

    public ColorStateList tintList;

    /**
     * Starts false. Within this class it is written only by setUseMaterialThemeColors.
     */
    public boolean useMaterialTheme;

    /**
     * ColorStateList picks the first row whose states all match, and a negative id means that
     * state must be absent. The rows are therefore enabled and checked, enabled and unchecked,
     * disabled and checked, and disabled and unchecked.
     */
    public static final int[][] STATE_COLORS = {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public TintedRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Builds the tint once from the theme colors and caches it.
    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            int[] stateColors = new int[STATE_COLORS.length];
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            // layer draws the second color over colorSurface at the given alpha. Enabled and
            // checked uses the activated color at full strength. Enabled and unchecked uses
            // on-surface at 54 percent. Both disabled states use on-surface at 38 percent.
            stateColors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
            stateColors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            stateColors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            stateColors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);

            tintList = new ColorStateList(STATE_COLORS, stateColors);
        }
        return tintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check leaves alone any tint already set on the button.
        if (useMaterialTheme && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        useMaterialTheme = useMaterialThemeColors;
        if (useMaterialTheme) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }
}
