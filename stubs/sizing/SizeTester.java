package sizing;

import android.widget.TextView;

/**
 * Stand-in for the auto-resizing text view's size tester as R8 left it: it only names the text
 * view whose text AutoReSizeTextView.findFittingTextSize measures.
 */
public final class SizeTester {
    public final TextView textView;

    public SizeTester(TextView textView) {
        this.textView = textView;
    }
}
