/*
 * Tests the makeup panel on a synthetic photo with a filled oval. The editor's landmark lists,
 * such as upperLipTopPoints and leftEyePoints, locate where lip and eye colour should land. The
 * helpers pick from the colour strip by forcing a layout, move seek bars through their listener,
 * and read pixels from the bitmap or from what the photo view shows. The tests check that Done
 * bakes every colour picked into currentBitmap, including one still open. They also check that
 * Close keeps the same bitmap object and that each tool keeps its strength range. Finally, they
 * check that each face-menu icon opens its panel.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static app.editor.EditorSteps.click;
import static app.editor.EditorSteps.idle;
import static app.editor.EditorSteps.panel;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.activity.EditActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The makeup panel over a face photo, and the face-tool menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeupTest {

    /** The editor on a photo of a skin-coloured oval, as the gallery opens it. */
    private static EditActivity open() throws Exception {
        // The photo is 300 by 400, and the oval fills the box from (60, 80) to (240, 320).
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff405060);
        Paint skin = new Paint();
        skin.setColor(0xffe1bea0);
        new Canvas(photo).drawOval(60, 80, 240, 320, skin);
        // The photo enters the editor the way the gallery hands one over.
        return EditorSteps.open(photo, "gallery");
    }

    /** Picks item n of the panel's colour or pattern strip. */
    private static void pick(EditActivity editor, int n) throws InterruptedException {
        RecyclerView strip = editor.findViewById(R.id.color_rcy);
        // The strip is measured and laid out at 2000 by 100 so that it binds view holders for the
        // leading items. Without a layout, findViewHolderForAdapterPosition finds no holder for
        // item n.
        strip.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 2000, 100);
        strip.findViewHolderForAdapterPosition(n).itemView.performClick();
        // Idling lets the pick take effect before the test reads pixels.
        idle();
    }

    private static void slide(SeekBar bar, int progress) {
        bar.setProgress(progress);
        // The listener is called again with fromUser set to true, so the panel sees the change as
        // the user's own.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
    }

    /** Inside the upper lip, between its top and bottom edges. */
    private static PointF lip(EditActivity editor) {
        PointF top = editor.upperLipTopPoints.get(5);
        PointF bottom = editor.upperLipBottomPoints.get(4);
        // The x comes from the top edge's point 5, and the y is halfway to the bottom edge's point
        // 4. For example, a top of (150, 300) and a bottom of (152, 320) give (150, 310).
        return new PointF(top.x, (top.y + bottom.y) / 2);
    }

    private static int shown(EditActivity editor, PointF p) {
        // Coordinates are truncated and read straight from the displayed bitmap, with no
        // view-to-bitmap mapping.
        return EditorSteps.shown(editor).getPixel((int) p.x, (int) p.y);
    }

    /** Pixels that differ between a and b over the eyes' box, stretched up by its height. */
    private static int changedOverEyes(EditActivity editor, Bitmap a, Bitmap b) {
        List<PointF> eyes = editor.leftEyePoints;
        // The box spans from rightEyePoints' first point to leftEyePoints' point 8, so it covers
        // both eyes.
        int left = (int) editor.rightEyePoints.get(0).x, right = (int) eyes.get(8).x;
        int top = (int) eyes.get(4).y, bottom = (int) eyes.get(12).y;
        int changed = 0;
        // The scan starts at top - (bottom - top), so it also covers the lashes above the eye. For
        // example, a top of 150 and a bottom of 170 scan rows 130 to 170.
        for (int y = 2 * top - bottom; y <= bottom; y++) {
            for (int x = left; x <= right; x++) {
                if (a.getPixel(x, y) != b.getPixel(x, y)) changed++;
            }
        }
        return changed;
    }

    @Test
    public void aLipColourPickedAndDoneColoursTheLipsOnly() throws Exception {
        EditActivity editor = open();
        Bitmap before = editor.currentBitmap.copy(Bitmap.Config.ARGB_8888, false);
        click(editor, R.id.lips_iv);
        // Item 3 is the lip colour named in the comment below.
        pick(editor, 3);
        click(editor, R.id.done_iv);
        Bitmap after = editor.currentBitmap;
        PointF lip = lip(editor);
        int was = before.getPixel((int) lip.x, (int) lip.y), now = after.getPixel((int) lip.x, (int) lip.y);
        // #cd4752 at the lips' opacity: redder, less green and blue.
        assertTrue(Color.green(now) < Color.green(was) && Color.blue(now) < Color.blue(was));
        // The opposite corners, outside the face, are untouched.
        assertEquals(before.getPixel(0, 0), after.getPixel(0, 0));
        assertEquals(before.getPixel(before.getWidth() - 1, before.getHeight() - 1),
                after.getPixel(after.getWidth() - 1, after.getHeight() - 1));
        // The view shows the baked bitmap object itself.
        assertSame(after, ((BitmapDrawable) editor.binding.photoView.getDrawable()).getBitmap());
    }

    @Test
    public void theLipsOpenInTheHighlightedFirstColour() throws Exception {
        EditActivity editor = open();
        click(editor, R.id.lips_iv);
        PointF lip = lip(editor);
        // This is read before any pick. Picking item 0 must then change nothing, because the lips
        // already open in it.
        int opened = shown(editor, lip);
        pick(editor, 0);
        assertEquals(shown(editor, lip), opened);
    }

    @Test
    public void doneBakesTheOverlaysOverAColourStillOpen() throws Exception {
        EditActivity editor = open();
        Bitmap before = editor.currentBitmap.copy(Bitmap.Config.ARGB_8888, false);
        click(editor, R.id.lips_iv);
        pick(editor, 3);
        // Straight on to the lashes, with the lip colour not yet done.
        click(editor, R.id.eyelashed_iv);
        // This switches the lashes tab to its colour strip before the pick.
        click(editor, R.id.color_ln);
        pick(editor, 3);
        click(editor, R.id.done_iv);
        Bitmap after = editor.currentBitmap;
        // Baking keeps the photo's size.
        assertEquals(before.getWidth(), after.getWidth());
        assertEquals(before.getHeight(), after.getHeight());
        PointF lip = lip(editor);
        assertNotEquals(before.getPixel((int) lip.x, (int) lip.y), after.getPixel((int) lip.x, (int) lip.y));
        // At least one pixel over the eyes changed, so the lash colour was baked too.
        assertTrue(changedOverEyes(editor, before, after) > 0);
        // The overlay views are cleared once they are baked.
        assertEquals(0, editor.binding.accentLayer.getChildCount());
    }

    @Test
    public void closeLeavesTheBitmapAsItWas() throws Exception {
        EditActivity editor = open();
        Bitmap before = editor.currentBitmap;
        click(editor, R.id.lips_iv);
        pick(editor, 3);
        // A second tool is opened before closing, so Close must discard both open colours.
        click(editor, R.id.eyliner_iv);
        pick(editor, 1);
        click(editor, R.id.close_iv);
        assertSame(before, editor.currentBitmap);
        assertSame(before, ((BitmapDrawable) editor.binding.photoView.getDrawable()).getBitmap());
        // Close also removes the outline overlays.
        assertEquals(0, editor.binding.outlineLayer.getChildCount());
    }

    @Test
    public void fromTheFaceMenuAClosedColourIsNotBakedByALaterDone() throws Exception {
        EditActivity editor = open();
        // This brings up the face-tool menu, so makeup is opened from it and not straight from the
        // gallery.
        editor.onEditFinished();
        idle();
        click(editor, R.id.makeup_iv);
        Bitmap before = editor.currentBitmap;
        click(editor, R.id.lips_iv);
        pick(editor, 3);
        click(editor, R.id.close_iv);
        // Done on the menu after Close must not bake the colour that was closed.
        click(editor, R.id.done_iv);
        assertSame(before, editor.currentBitmap);
    }

    @Test
    public void theStrengthBarRunsFromThePhotoToTheFullColour() throws Exception {
        EditActivity editor = open();
        click(editor, R.id.lips_iv);
        SeekBar bar = editor.findViewById(R.id.color_seek);
        // The bar runs 0 to 140 and opens at 70, halfway.
        assertEquals(140, bar.getMax());
        assertEquals(70, bar.getProgress());
        PointF lip = lip(editor);
        int photo = editor.currentBitmap.getPixel((int) lip.x, (int) lip.y);
        // This samples the lip at the opening halfway strength.
        int half = shown(editor, lip);
        slide(bar, 0);
        // At 0 the lip shows the photo's own pixel.
        assertEquals(photo, shown(editor, lip));
        slide(bar, 140);
        // At full strength the lip is less green than at half.
        assertTrue(Color.green(shown(editor, lip)) < Color.green(half));
    }

    @Test
    public void aStyleKeepsItsToolsStrengthRange() throws Exception {
        EditActivity editor = open();
        click(editor, R.id.eyelashed_iv);
        pick(editor, 1);
        SeekBar bar = editor.findViewById(R.id.color_seek);
        // The same bar object is reused, and each tool's style sets its maximum: 50 for lashes and
        // 15 for brows.
        assertEquals(50, bar.getMax());
        click(editor, R.id.eyebrow_iv);
        pick(editor, 1);
        assertEquals(15, bar.getMax());
    }

    @Test
    public void eachFaceMenuIconOpensItsTool() throws Exception {
        EditActivity editor = open();
        // This array and the next are matched by index: icon i must open tool class i.
        int[] icons = {R.id.magic_iv, R.id.makeup_iv, R.id.retouch_iv};
        Class<?>[] tools = {MagicBottomSheetFragment.class, MakeupBottomSheet.class, RetouchFragment.class};
        for (int i = 0; i < icons.length; i++) {
            // Every tool ends with the face-tool menu.
            editor.onEditFinished();
            idle();
            assertTrue(panel(editor) instanceof FaceEditFragment);
            click(editor, icons[i]);
            assertTrue(tools[i].isInstance(panel(editor)));
            // Every tool shows its done button.
            assertEquals(View.VISIBLE, panel(editor).requireView().findViewById(R.id.done_iv).getVisibility());
        }
    }

    @Test
    public void theEyebrowTabShowsTheBrowIconOnTheLeftToo() throws Exception {
        EditActivity editor = open();
        click(editor, R.id.eyebrow_iv);
        Bitmap left = ((BitmapDrawable) editor.leftEyebrowView.getDrawable()).getBitmap();
        Bitmap icon = BitmapFactory.decodeResource(editor.getResources(), editor.eyebrowIcon);
        // The left brow keeps the icon's aspect ratio, using integer division. For example, a 200
        // by 100 icon shown 60 wide must be 30 high.
        assertEquals(icon.getHeight() * left.getWidth() / icon.getWidth(), left.getHeight());
        int drawn = 0;
        // The bitmap must have at least one pixel with nonzero alpha, so the brow is actually
        // drawn and not blank.
        for (int x = 0; x < left.getWidth(); x++) {
            for (int y = 0; y < left.getHeight(); y++) {
                if (Color.alpha(left.getPixel(x, y)) > 0) drawn++;
            }
        }
        assertTrue(drawn > 0);
    }
}
