/*
 * Builds an AutoReSizeTextView with no attributes, gives it the text Hi, measures and lays it out
 * in an exact 300 by 100 pixel box, then expects a text size over 50 whose font spacing, the
 * height of one line, still fits within the 100 pixels.
 */
package com.garreza.cute.cam.editing.stickers;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The text view that sizes its text to its box. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoReSizeTextViewTest {
    @Test
    public void aShortTextGrowsToFillItsBox() {
        AutoReSizeTextView view = new AutoReSizeTextView(RuntimeEnvironment.getApplication(), null);
        view.setText("Hi");
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 100);

        assertTrue(view.getTextSize() > 50);
        assertTrue(view.getPaint().getFontSpacing() <= 100);
    }
}
