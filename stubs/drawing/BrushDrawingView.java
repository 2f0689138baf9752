package drawing;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the photo-editor library's brush drawing view: the layer above the source image
 * that PhotoEditorView lays out and hides; no brush is drawn on it here.
 */
public class BrushDrawingView extends View {
    public BrushDrawingView(Context context) {
        super(context);
    }
}
