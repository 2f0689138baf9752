/*
 * One class implementing three callback interfaces. kind is stored, but each method behaves the
 * same whatever its value.
 */
package views;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The app's screen callbacks, told apart by kind: 22, 26 and 27 pad a screen's root by the
 * system bars (camera, home, intro); 28 is the intro pager's page transformer, which fades a page
 * as it slides out; 21 logs a failed update check of the settings screen.
 */
public final class ScreenCallbacks implements OnApplyWindowInsetsListener, ViewPager2.PageTransformer, OnFailureListener {
    public final int kind;

    public ScreenCallbacks(int kind) {
        this.kind = kind;
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Replaces any padding the view had with the system-bar insets. The insets are returned
        // unconsumed, so children see them too.
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // position is 0 for the centred page and ±1 one page away. For example, a page 0.25 off
        // centre gets alpha 0.75, and beyond 1 the alpha stays 0.
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Log.e("PlayCore", "update check failed", e);
    }
}
