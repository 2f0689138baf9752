/*
 * Tests the hair-colour brush, the eraser, the strength bar, retouch and paint skin by driving the
 * editor through EditorSteps and comparing pixels. Most tests open a gallery photo and return to
 * the face-tool menu. They open a tool by its icons and draw horizontal strokes across the
 * PhotoView at row 150, and sometimes 190. They then compare editor.currentBitmap with a copy
 * taken before. Row 300 is never stroked, so it is the control that must stay unchanged. Native
 * graphics mode makes the drawing and the pixel values real.
 */
package app.editor;

import static app.editor.EditorSteps.click;
import static app.editor.EditorSteps.drag;
import static app.editor.EditorSteps.idle;
import static app.editor.EditorSteps.open;
import static app.editor.EditorSteps.panel;
import static app.editor.EditorSteps.pick;
import static app.editor.EditorSteps.pixel;
import static app.editor.EditorSteps.seek;
import static app.editor.EditorSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.activity.EditActivity;
import com.garreza.cute.cam.photoview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Hair colour and paint skin (the brush tool DrawTool, modes 0 and 1) and retouch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class HairRetouchPaintSkinTest {

    /** The editor with its face-tool menu, as a tool's end leaves it, and a tool of it opened. */
    private static EditActivity faceMenuTool(int... icons) throws Exception {
        EditActivity editor = open("gallery");
        editor.onEditFinished();
        // The idle comes before any click, so the menu that the first icon belongs to is already
        // showing. The icons are clicked in the order given, for example magic and then hair.
        idle();
        for (int icon : icons) {
            click(editor, icon);
        }
        return editor;
    }

    /** Paints a stroke along row y of the photo view, from a fifth to four fifths of its width. */
    private static void stroke(PhotoView view, float y) throws InterruptedException {
        // For a view 1000 px wide, the stroke runs from x 200 to x 800, so the middle x 500 that
        // the tests sample always lies on it.
        drag(view, view.getWidth() / 5f, y, view.getWidth() * 4 / 5f, y);
    }

    @Test
    public void hairColourPickedPaintedAndDoneChangesThosePixelsOnly() throws Exception {
        EditActivity editor = faceMenuTool(R.id.magic_iv, R.id.hair_iv);
        PhotoView view = editor.binding.photoView;
        // The immutable copy still holds the unpainted pixels even if the tool draws into the same
        // bitmap object.
        Bitmap before = editor.currentBitmap.copy(Bitmap.Config.ARGB_8888, false);
        // Position 7 is the eighth swatch of the strip.
        pick(editor.findViewById(R.id.color_rcy), 7);
        stroke(view, 150);
        click(editor, R.id.done_iv);
        // Done hands control back to the face-tool menu.
        assertTrue(panel(editor) instanceof FaceEditFragment);
        // The width is the same, so pixel() maps the same view point to the same bitmap pixel in
        // both bitmaps.
        assertEquals(before.getWidth(), editor.currentBitmap.getWidth());
        float middle = view.getWidth() / 2f;
        // Blue, the eighth colour: the stroke turned the photo bluer there.
        int was = pixel(view, before, middle, 150);
        int now = pixel(view, editor.currentBitmap, middle, 150);
        // The blue-minus-red gap must grow by more than 100. For example, a pixel that was (120,
        // 100, 110) has a gap of -10, so after painting its gap must exceed 90.
        assertTrue(Color.blue(now) - Color.red(now) > Color.blue(was) - Color.red(was) + 100);
        // The unstroked row at 300 is identical, so the colour is confined to the stroke.
        assertEquals(pixel(view, before, middle, 300), pixel(view, editor.currentBitmap, middle, 300));
        // The view must show the baked bitmap, not a stale one.
        assertEquals(editor.currentBitmap, shown(editor));
    }

    @Test
    public void theEraserRemovesPaint() throws Exception {
        EditActivity editor = faceMenuTool(R.id.magic_iv, R.id.hair_iv);
        PhotoView view = editor.binding.photoView;
        Bitmap before = editor.currentBitmap.copy(Bitmap.Config.ARGB_8888, false);
        // The two strokes are 40 px apart, so erasing row 150 leaves row 190 painted.
        stroke(view, 150);
        stroke(view, 190);
        click(editor, R.id.earser_ll);
        stroke(view, 150);
        click(editor, R.id.done_iv);
        float middle = view.getWidth() / 2f;
        // The erased row is back to the photo's pixel and the other row keeps its colour.
        assertEquals(pixel(view, before, middle, 150), pixel(view, editor.currentBitmap, middle, 150));
        assertNotEquals(pixel(view, before, middle, 190), pixel(view, editor.currentBitmap, middle, 190));
    }

    @Test
    public void aColourPickedWhileErasingPaintsAgain() throws Exception {
        EditActivity editor = faceMenuTool(R.id.magic_iv, R.id.hair_iv);
        PhotoView view = editor.binding.photoView;
        Bitmap before = editor.currentBitmap.copy(Bitmap.Config.ARGB_8888, false);
        // The eraser is chosen first. Picking a colour afterwards must switch the brush back to
        // painting.
        click(editor, R.id.earser_ll);
        pick(editor.findViewById(R.id.color_rcy), 7);
        stroke(view, 150);
        click(editor, R.id.done_iv);
        float middle = view.getWidth() / 2f;
        assertNotEquals(pixel(view, before, middle, 150), pixel(view, editor.currentBitmap, middle, 150));
    }

    @Test
    public void theStrengthBarSetsHowMuchColourIsBaked() throws Exception {
        EditActivity editor = faceMenuTool(R.id.magic_iv, R.id.hair_iv);
        PhotoView view = editor.binding.photoView;
        HairColorFragment hair = (HairColorFragment) panel(editor);
        // This samples the photo before anything is painted.
        int before = pixel(view, editor.currentBitmap, view.getWidth() / 2f, 150);
        stroke(view, 150);
        // The controller's savedBitmap holds the stroke at full strength, before the bar scales
        // it.
        int painted = pixel(view, hair.getController().savedBitmap, view.getWidth() / 2f, 150);
        seek(hair.getBinding().hairColorSeek, 50);
        click(editor, R.id.done_iv);
        int after = pixel(view, editor.currentBitmap, view.getWidth() / 2f, 150);
        // The shifts 0, 8 and 16 check blue, green and red, and alpha is not checked. Each channel
        // must sit within 3 of the midpoint. For example, red 100 before and 200 painted gives a
        // midpoint of 150, so the result must be 147 to 153.
        for (int shift = 0; shift <= 16; shift += 8) {
            int half = ((before >> shift & 0xff) + (painted >> shift & 0xff)) / 2;
            assertEquals(half, after >> shift & 0xff, 3);
        }
    }

    @Test
    public void closeKeepsTheBitmapAsItWas() throws Exception {
        EditActivity editor = faceMenuTool(R.id.magic_iv, R.id.hair_iv);
        // The reference is kept so that the test can show Close leaves the very same object in
        // place.
        Bitmap bitmap = editor.currentBitmap;
        Bitmap before = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        stroke(editor.binding.photoView, 150);
        click(editor, R.id.close_iv);
        // Retouch too, from the face-tool menu that close brought back.
        click(editor, R.id.retouch_iv);
        // The retouch strength is raised to the full 100 before Close, so the Close has something
        // to discard.
        seek(((RetouchFragment) panel(editor)).getBinding().retouchzSeek, 100);
        click(editor, R.id.close_iv);
        // Both the same object and the same pixels are required, so neither a swap nor an in-place
        // edit passes.
        assertSame(bitmap, editor.currentBitmap);
        assertTrue(before.sameAs(bitmap));
        assertEquals(bitmap, shown(editor));
        assertTrue(panel(editor) instanceof FaceEditFragment);
    }

    @Test
    public void retouchSmoothsThePhotoAndDoneKeepsIt() throws Exception {
        // Retouch opens straight from the face-tool menu, with no magic step.
        EditActivity editor = faceMenuTool(R.id.retouch_iv);
        RetouchFragment retouch = (RetouchFragment) panel(editor);
        // This is the reference itself, not a copy. The blur check below only passes if retouch
        // returns a separate bitmap.
        Bitmap before = editor.currentBitmap;
        seek(retouch.getBinding().retouchzSeek, 100);
        click(editor, R.id.done_iv);
        Bitmap after = editor.currentBitmap;
        // The fragment's result bitmap becomes currentBitmap as is.
        assertSame(retouch.getResultBitmap(), after);
        // The disc's edge is blurred; the smooth gradient beside it stays as it was.
        int x = after.getWidth() / 2;
        // This is the row a quarter of the way down, where the disc's edge lies. For example, row
        // 200 in an 800-pixel-tall bitmap.
        int edge = 100 * after.getHeight() / 400;
        int most = 0;
        // Nine rows around the edge are scanned and the largest change is kept, so a small
        // misplacement of the edge still finds the blur.
        for (int y = edge - 4; y <= edge + 4; y++) {
            most = Math.max(most, distance(before.getPixel(x, y), after.getPixel(x, y)));
        }
        assertTrue(most > 40);
        // A quarter of the way across, on the same row, the change must stay under 6 in summed
        // channel distance.
        assertTrue(distance(before.getPixel(x / 4, edge), after.getPixel(x / 4, edge)) < 6);
        assertTrue(panel(editor) instanceof FaceEditFragment);
    }

    @Test
    public void paintSkinBakesItsStroke() throws Exception {
        EditActivity editor = open("body");
        click(editor, R.id.paint_skin_ll);
        // The paint-skin tool first shows a dialog. Its done button must be clicked before the
        // brush takes strokes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_done).performClick();
        PhotoView view = editor.binding.photoView;
        Bitmap before = editor.currentBitmap.copy(Bitmap.Config.ARGB_8888, false);
        stroke(view, 150);
        click(editor, R.id.done_iv);
        float middle = view.getWidth() / 2f;
        assertNotEquals(pixel(view, before, middle, 150), pixel(view, editor.currentBitmap, middle, 150));
        assertEquals(pixel(view, before, middle, 300), pixel(view, editor.currentBitmap, middle, 300));
        // Paint skin returns to the body panel, not the face-tool menu.
        assertTrue(panel(editor) instanceof BodyFragment);
    }

    /**
     * Sums the absolute red, green and blue differences and ignores alpha, giving 0 to 765. For
     * example, (10, 20, 30) against (13, 18, 30) gives 3 + 2 + 0 = 5.
     */
    private static int distance(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b));
    }
}
