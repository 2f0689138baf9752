/*
 * Builds the editor on a checked photo, moves it to the face-tool menu with onEditFinished, and
 * uses the warp tools through buttons looked up by resource name. Each check compares the bitmaps
 * before and after, pixel by pixel. Changes must fall inside a box around the tool's landmark
 * lists, grown by a quarter of faceWidth, and none may fall outside it. The landmark lists belong
 * to EditActivity, and some tests change their points in place so that a feature sits at the
 * photo's edge before the warp reads it.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static app.editor.EditorSteps.shown;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CheckViewHolder;
import app.adapter.FaceAdapter;
import app.adapter.IconViewHolder;
import app.filter.LipWarpTool;
import app.rating.ColorPalette;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.activity.EditActivity;
import com.garreza.cute.cam.model.FaceData;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The nose, eyes and lips tools of the editor's magic panel (jobs 24-26). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class FaceReshapeTest {

    /**
     * Ten rounds of 20 ms sleep and 100 ms of looper time, shorter than EditorSteps.idle.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The editor on a checked photo (the face detection's stand-in finds a face in it), at the face-tool menu. */
    private static EditActivity editor() throws Exception {
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        Paint paint = new Paint();
        // Squares 6 pixels wide. Because x and y are multiples of 6, (x + y) % 12 is 0 on every
        // other diagonal, so light and dark squares alternate like a checkerboard, and any warp
        // moves edges that show up as changed pixels.
        for (int x = 0; x < 300; x += 6) {
            for (int y = 0; y < 400; y += 6) {
                paint.setColor((x + y) % 12 == 0 ? 0xffd0a080 : 0xff503020);
                canvas.drawRect(x, y, x + 6, y + 6, paint);
            }
        }
        EditActivity editor = EditorSteps.open(photo, "gallery");
        editor.onEditFinished();
        idle();
        return editor;
    }

    private static void tap(EditActivity editor, String id) throws InterruptedException {
        // getIdentifier resolves the id name at run time; an unknown name gives 0, which matches
        // no view, so the click fails with a NullPointerException.
        editor.findViewById(editor.getResources().getIdentifier(id, "id", editor.getPackageName())).performClick();
        idle();
    }

    /** From the face-tool menu: the magic panel, then the panel's tool and its bar moved to progress. */
    private static void warp(EditActivity editor, String panel, String tool, int seekId, int progress) throws InterruptedException {
        tap(editor, "magic_iv");
        tap(editor, panel);
        tap(editor, tool);
        SeekBar bar = editor.findViewById(seekId);
        // Checking the bar is visible confirms the tool tap opened it before the seek is made.
        assertEquals(View.VISIBLE, bar.getVisibility());
        EditorSteps.seek(bar, progress);
    }

    /** The box of the landmarks, grown by a quarter of the face's width. */
    @SafeVarargs
    private static Rect around(EditActivity editor, List<PointF>... features) {
        // The box starts inverted, so the first point sets all four sides.
        Rect box = new Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
        for (List<PointF> feature : features) {
            for (PointF point : feature) {
                // The int casts drop fractions, which can shift the box by less than one pixel;
                // the margin covers that.
                box.set(Math.min(box.left, (int) point.x), Math.min(box.top, (int) point.y),
                        Math.max(box.right, (int) point.x), Math.max(box.bottom, (int) point.y));
            }
        }
        // For example, faceWidth 120 gives a 30-pixel margin, and the negative inset grows the box
        // by that much on every side.
        int margin = (int) (editor.faceWidth / 4);
        box.inset(-margin, -margin);
        return box;
    }

    /** How many pixels differ inside the box, and how many outside it. */
    private static int[] changes(Bitmap before, Bitmap after, Rect box) {
        assertEquals(before.getWidth(), after.getWidth());
        assertEquals(before.getHeight(), after.getHeight());
        int[] counts = new int[2];
        for (int x = 0; x < before.getWidth(); x++) {
            for (int y = 0; y < before.getHeight(); y++) {
                if (before.getPixel(x, y) != after.getPixel(x, y)) {
                    // Rect.contains leaves out the right and bottom edges, and an empty Rect
                    // contains nothing, so with new Rect() every changed pixel lands in counts[1].
                    counts[box.contains(x, y) ? 0 : 1]++;
                }
            }
        }
        return counts;
    }

    /** Each bar of a panel, in turn, moved to its end and kept with Done. */
    private static void eachBarReshapes(EditActivity editor, String panel, int seekId, Rect box, String... tools)
            throws InterruptedException {
        for (String tool : tools) {
            // This is the object and not a copy: the check depends on Done giving a new
            // currentBitmap while before keeps its old pixels.
            Bitmap before = editor.currentBitmap;
            // 200 is the bar's end; 100, its middle, means no warp, as zeroStrengthIsNoChange
            // shows.
            warp(editor, panel, tool, seekId, 200);
            tap(editor, "done_iv");
            int[] counts = changes(before, editor.currentBitmap, box);
            // More than 100 changed pixels inside shows a visible warp, and 0 outside shows it
            // stayed inside the box.
            assertTrue(tool, counts[0] > 100);
            assertEquals(tool, 0, counts[1]);
            assertSame(editor.currentBitmap, shown(editor));
            assertTrue(editor.getSupportFragmentManager().findFragmentById(R.id.frame_add_frag) instanceof FaceEditFragment);
        }
    }

    @Test
    public void noseBarsReshapeTheNose() throws Exception {
        EditActivity editor = editor();
        // The nose's box is built from eyePoints and browPoints.
        eachBarReshapes(editor, "nose_iv", R.id.nose_seek, around(editor, editor.eyePoints, editor.browPoints),
                "nose_scale_iv", "nose_width_iv", "nose_lift_iv", "narrow_iv");
    }

    @Test
    public void eyeBarsReshapeTheEyes() throws Exception {
        EditActivity editor = editor();
        eachBarReshapes(editor, "eyes_iv", R.id.eyes_seek, around(editor, editor.leftEyePoints, editor.rightEyePoints),
                "eyes_scale_iv", "eye_strecht_iv", "eyes_tils_iv");
    }

    @Test
    public void anEyeOffThePhotoLeavesTheOtherEyeWarped() throws Exception {
        for (String tool : new String[]{"eyes_tils_iv", "eyes_scale_iv"}) {
            EditActivity editor = editor();
            // The image-left eye lies wholly past the photo's left edge: only the other eye has a patch.
            float shift = editor.rightEyePoints.get(0).x + 40;
            for (PointF point : editor.rightEyePoints) {
                point.x -= shift;
            }
            Bitmap before = editor.currentBitmap;
            warp(editor, "eyes_iv", tool, R.id.eyes_seek, 200);
            tap(editor, "done_iv");
            // The box covers only leftEyePoints, so any change near the moved eye counts as
            // outside and must be zero.
            int[] counts = changes(before, editor.currentBitmap, around(editor, editor.leftEyePoints));
            assertTrue(tool, counts[0] > 0);
            assertEquals(tool, 0, counts[1]);
        }
    }

    @Test
    public void lipBarsReshapeTheLips() throws Exception {
        EditActivity editor = editor();
        eachBarReshapes(editor, "lips_iv", R.id.lip_seek,
                around(editor, editor.upperLipTopPoints, editor.lowerLipBottomPoints), "lip_scal_iv", "lips_height_iv");
    }

    @Test
    public void lipTiltCutsAPatchAroundTheLip() throws Exception {
        EditActivity editor = editor();
        tap(editor, "magic_iv");
        tap(editor, "lips_iv");
        SeekBar bar = editor.findViewById(R.id.lip_seek);
        // Built directly in "Tilt" mode so that its patch fields can be read; this tool is
        // separate from the one the panel holds.
        LipWarpTool lips = new LipWarpTool(editor.currentBitmap, editor, editor.binding.photoView, "Tilt", bar, editor.binding.cardView);
        EditorSteps.seek(bar, 200);
        assertTrue(lips.patchReady);
        List<PointF> lip = editor.upperLipBottomPoints;
        // The patch, from offsetX across its width, must reach past both the first and the last
        // point of upperLipBottomPoints.
        assertTrue(lips.offsetX < lip.get(0).x);
        assertTrue(lips.offsetX + lips.patch.getWidth() > lip.get(lip.size() - 1).x);
    }

    @Test
    public void closeRestoresTheBitmap() throws Exception {
        EditActivity editor = editor();
        Bitmap before = editor.currentBitmap.copy(Bitmap.Config.ARGB_8888, false);
        warp(editor, "eyes_iv", "eyes_tils_iv", R.id.eyes_seek, 200);
        // The empty Rect counts every change as outside, so a nonzero count shows the preview is
        // warped before Close.
        assertNotEquals(0, changes(before, shown(editor), new Rect())[1]);
        tap(editor, "close_iv");
        assertEquals(0, changes(before, editor.currentBitmap, new Rect())[1]);
        assertSame(editor.currentBitmap, shown(editor));
        // The closed tool is finished: Done on the next panel, with no bar picked, keeps the bitmap too.
        tap(editor, "magic_iv");
        tap(editor, "lips_iv");
        tap(editor, "done_iv");
        assertEquals(0, changes(before, editor.currentBitmap, new Rect())[1]);
    }

    @Test
    public void zeroStrengthIsNoChange() throws Exception {
        EditActivity editor = editor();
        Bitmap before = editor.currentBitmap.copy(Bitmap.Config.ARGB_8888, false);
        // The bar's middle is no warp, both for the bars that set the warp (scale) and those that step it (width).
        for (String tool : new String[]{"nose_scale_iv", "nose_width_iv"}) {
            warp(editor, "nose_iv", tool, R.id.nose_seek, 100);
            tap(editor, "done_iv");
            assertEquals(tool, 0, changes(before, editor.currentBitmap, new Rect())[1]);
        }
    }

    @Test
    public void theWarpStaysInsideTheImage() throws Exception {
        EditActivity editor = editor();
        // A nose at the photo's left edge: the patch around it is cut at the edge.
        List<PointF> nose = new ArrayList<>(editor.browPoints);
        nose.addAll(editor.eyePoints);
        // The shift puts the first brow point at x 2.
        float shift = editor.browPoints.get(0).x - 2;
        for (PointF point : nose) {
            point.x -= shift;
        }
        Bitmap before = editor.currentBitmap;
        warp(editor, "nose_iv", "nose_width_iv", R.id.nose_seek, 200);
        tap(editor, "done_iv");
        int[] counts = changes(before, editor.currentBitmap, around(editor, nose));
        assertTrue(counts[0] > 0);
        assertEquals(0, counts[1]);
    }

    @Test
    public void theMakeupListSwitchesFromColoursToIcons() throws Exception {
        EditActivity editor = editor();
        // A separate RecyclerView takes the place of the content view, so FaceAdapter is tested
        // apart from the panels.
        RecyclerView list = new RecyclerView(editor);
        list.setLayoutManager(new LinearLayoutManager(editor, LinearLayoutManager.HORIZONTAL, false));
        FaceAdapter adapter = new FaceAdapter(editor);
        list.setAdapter(adapter);
        editor.setContentView(list);
        ArrayList<FaceData> colours = new ArrayList<>();
        ArrayList<FaceData> icons = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            colours.add(new FaceData(new String[]{"#cd4752", "#bc4d46", "#d37c75"}[i], i == 0));
            icons.add(new FaceData("", i == 0, ColorPalette.PATTERN_ICONS[i]));
        }
        // The boolean picks colour swatches or icons for the whole list.
        adapter.setItems(colours, true);
        idle();
        adapter.setItems(icons, false);
        idle();
        // Checked after each switch, in both directions, that the holders were rebuilt for the new
        // kind and not reused from the old.
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof IconViewHolder);
        adapter.setItems(colours, true);
        idle();
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof CheckViewHolder);
    }
}
