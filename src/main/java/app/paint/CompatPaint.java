/*
 * Paint whose variant field picks between two behaviours: variant 0, the default for two
 * constructors, clamps alpha to 0..255 before applying it, while other variants hand alpha and
 * text locales to Paint unchanged.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.math.MathUtils;

/**
 * Paint whose alpha and text-locale handling depends on its variant.
 */
public final class CompatPaint extends Paint {

    public final int variant;

    public CompatPaint() {
        super();
        this.variant = 0;
    }

    public CompatPaint(int flags, int variant) {
        super(flags);
        this.variant = variant;
    }

    /**
     * Anti-aliased paint that blends with the given Porter-Duff mode, using variant 0.
     */
    public CompatPaint(PorterDuff.Mode mode) {
        super(Paint.ANTI_ALIAS_FLAG);
        this.variant = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }


    @Override
    public void setAlpha(int alpha) {
        switch (variant) {
            case 0:
                // Below API 30 the alpha is written straight into the colour's high byte.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    int color = this.getColor();
                    // Alpha 300 clamps to 255, so colour 0x8011AA22 becomes 0xFF11AA22 with its
                    // RGB bits kept.
                    this.setColor(MathUtils.clamp(alpha, 0, 255) << 24 | color & 0x00FFFFFF);
                    return;
                }

                super.setAlpha(MathUtils.clamp(alpha, 0, 255));
                return;

            default:
                // Other variants pass alpha on without clamping.
                super.setAlpha(alpha);
        }

    }

    @Override
    public void setTextLocales(LocaleList localeList) {
        switch (variant) {
            case 0:
                // Variant 0 ignores text locales.
                break;
            default:
                super.setTextLocales(localeList);
        }

    }

    private final void ignoreLocales(LocaleList localeList) {
    }
}
