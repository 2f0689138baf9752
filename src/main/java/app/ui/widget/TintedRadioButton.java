package app.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import colors.ColorUtils;

import com.garreza.cute.cam.R;

public final class TintedRadioButton extends AppCompatRadioButton {

    public ColorStateList tintList;

    public boolean useMaterialTheme;

    /**
     * ColorStateList uses the first row that matches, and row i takes color i. A negative
     * attribute means that state must be absent.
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
        // Colors are resolved only once, so a later theme change does not rebuild the cached list.
        if (tintList == null) {
            int[] stateColors = new int[STATE_COLORS.length];
            int colorControlActivated = ColorUtils.resolveColor(R.attr.colorControlActivated, this);
            int colorOnSurface = ColorUtils.resolveColor(R.attr.colorOnSurface, this);
            int colorSurface = ColorUtils.resolveColor(R.attr.colorSurface, this);
            stateColors[0] = ColorUtils.blend(1f, colorSurface, colorControlActivated);
            stateColors[1] = ColorUtils.blend(0.54f, colorSurface, colorOnSurface);
            // Both disabled rows use identical inputs, so a disabled button looks the same checked
            // or unchecked.
            stateColors[2] = ColorUtils.blend(0.38f, colorSurface, colorOnSurface);
            stateColors[3] = ColorUtils.blend(0.38f, colorSurface, colorOnSurface);

            tintList = new ColorStateList(STATE_COLORS, stateColors);
        }
        return tintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applied only when no tint is set, so an explicit tint is kept.
        if (useMaterialTheme && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        useMaterialTheme = useMaterialThemeColors;
        if (useMaterialTheme) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            // Clears any tint, including one set apart from the theme colors.
            setButtonTintList(null);
        }
    }
}
