/*
 * Opens the editor in filter mode on a flat photo and drives EffectFragment's two lists, strength
 * bar and Done and Close buttons directly. Results are read from the top-left pixel of the
 * displayed bitmap or from the adapter's fields. tap measures and lays out a list by hand so its
 * view holders exist without a full layout pass. slide calls the bar's listener itself as a user
 * change.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static app.editor.EditorSteps.idle;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.rating.ColorPalette;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.activity.EditActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The editor's filter panel, opened as Home's Filters shortcut opens it: editType "filter". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectFragmentTest {
    private EditActivity editor;

    /** Opens the editor on a grey photo with a dark oval, which the face detection takes for a face. */
    private EffectFragment openFilters() throws Exception {
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        // The flat colour has red 0x40, the value the "none" preview check expects at pixel (0,
        // 0).
        photo.eraseColor(0xff405060);
        // A default Paint fills in black; the oval leaves corner (0, 0) at the flat colour, which
        // every red reading uses.
        new Canvas(photo).drawOval(60, 80, 240, 320, new Paint());
        editor = EditorSteps.open(photo, "filter");
        return (EffectFragment) EditorSteps.panel(editor);
    }

    private static void tap(RecyclerView list, int position, int id) {
        // An unspecified measure and a 1000 x 200 layout create holders for the first items;
        // before that, findViewHolderForAdapterPosition gives null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 200);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    private static void slide(SeekBar bar, int progress) {
        bar.setProgress(progress);
        // setProgress on its own reports a change that is not from the user, so the listener is
        // called again with fromUser true, as a finger would.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
    }

    /** The red channel at the photo's top-left corner, as the editor shows it. */
    private int shownRed() {
        return Color.red(EditorSteps.shown(editor).getPixel(0, 0));
    }

    @Test
    public void aTappedFilterBrightensThePhotoTheBarScalesItAndDoneKeepsIt() throws Exception {
        EffectFragment panel = openFilters();
        int original = Color.red(panel.bitmap.getPixel(0, 0));
        // Filter 2 of the first category is "@adjust brightness 0.1"; a tap applies it at half strength.
        tap(panel.binding.firstList, 1, R.id.item_image);
        // Half strength gains 13, half of the 26 gained at full strength, each within 1 for
        // rounding.
        assertEquals(original + 13, shownRed(), 1);
        assertEquals(50, panel.strengthBar.getProgress());
        slide(panel.strengthBar, 100);
        assertEquals(original + 26, shownRed(), 1);

        panel.requireView().findViewById(R.id.done_img).performClick();
        idle();
        // Done writes the full-strength result into currentBitmap and hands the panel container
        // back to FaceEditFragment.
        assertEquals(original + 26, Color.red(editor.currentBitmap.getPixel(0, 0)), 1);
        assertTrue(editor.getSupportFragmentManager().findFragmentById(R.id.frame_add_frag) instanceof FaceEditFragment);
    }

    @Test
    public void aCategorySwitchListsItsFiltersWithAPreviewEach() throws Exception {
        EffectFragment panel = openFilters();
        // One extra item, "none", comes ahead of the first category's filters.
        assertEquals(1 + ColorPalette.typeZeroFilters.length, panel.adapter.getItemCount());
        // Position 1 of the second list picks the second category, whose filters are
        // typeOneFilters.
        tap(panel.binding.secondList, 1, R.id.li_main);
        idle();
        List<String> typeOne = new ArrayList<>(Arrays.asList("none"));
        typeOne.addAll(Arrays.asList(ColorPalette.typeOneFilters));
        assertEquals(typeOne, panel.adapter.items);
        assertEquals(typeOne.size(), panel.adapter.getItemCount());
        // "none" leaves the preview as the thumbnail; the first rule, black and white, greys it.
        Bitmap none = (Bitmap) panel.adapter.bitmaps.get(0);
        Bitmap grey = (Bitmap) panel.adapter.bitmaps.get(1);
        // 0x40 is the photo's red, so the "none" preview keeps the thumbnail's colour.
        assertEquals(0x40, Color.red(none.getPixel(0, 0)), 1);
        // Equal red and blue at the corner show that the preview has been turned grey.
        assertEquals(Color.red(grey.getPixel(0, 0)), Color.blue(grey.getPixel(0, 0)));
    }

    @Test
    public void strengthZeroShowsTheOriginalAndCloseDropsTheFilter() throws Exception {
        EffectFragment panel = openFilters();
        Bitmap edited = editor.currentBitmap;
        tap(panel.binding.firstList, 4, R.id.item_image);
        slide(panel.strengthBar, 0);
        // sameAs compares pixels, because the shown bitmap is a separate object from panel.bitmap.
        assertTrue(((BitmapDrawable) editor.binding.photoView.getDrawable()).getBitmap().sameAs(panel.bitmap));

        panel.requireView().findViewById(R.id.close_img).performClick();
        idle();
        // Close does not replace currentBitmap: the same object stays both current and shown.
        assertSame(edited, editor.currentBitmap);
        assertSame(edited, ((BitmapDrawable) editor.binding.photoView.getDrawable()).getBitmap());
    }
}
