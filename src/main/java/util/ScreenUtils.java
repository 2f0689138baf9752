/*
 * Stateless static helpers called while a screen is set up. applyLanguage changes process-wide
 * state as well as the context's resources.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.Window;

import androidx.core.view.WindowCompat;

import java.util.Locale;

/**
 * Screen set-up helpers: the window's edge-to-edge layout, and the app's chosen language applied
 * to a screen's resources.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** With fits false the screen is laid out behind the system bars. */
    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        WindowCompat.setDecorFitsSystemWindows(window, fits);
    }

    /** An empty or null language leaves the screen in the device language. */
    public static void applyLanguage(String language, Context context) {
        if (language == null || language.isEmpty()) {
            return;
        }
        // The locale is built from the bare code, so "fr" gives French with no country.
        Locale locale = new Locale(language);
        // Also sets the JVM default locale, so formatting anywhere in the process follows the
        // chosen language.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Copies the current configuration so that only the locale changes; updateConfiguration
        // affects only this context's resources.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
