/*
 * Opens the editor on the body panel with EditorSteps' gradient photo and judges each tool by its
 * pixels. Red grows from left to right, so content moving sideways shows as a change of red at a
 * fixed screen point, while pixel (5, 5) checks that areas away from the tool are unchanged. Each
 * test takes the active tool from the panel's getHelper, casts it to the class its button opens,
 * and reads that tool's fields directly. Points are in photo-view coordinates and reach bitmap
 * pixels through the view's image matrix.
 */
package app.editor;

import static app.editor.EditorSteps.click;
import static app.editor.EditorSteps.drag;
import static app.editor.EditorSteps.open;
import static app.editor.EditorSteps.panel;
import static app.editor.EditorSteps.pixel;
import static app.editor.EditorSteps.seek;
import static app.editor.EditorSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.edit.tool.CropBarController;
import app.edit.tool.MeshWarpTool;
import app.edit.tool.StickerTouchHandler;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.activity.EditActivity;
import com.garreza.cute.cam.photoview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The body panel: height (CropBarController), waist and hips (StickerTouchHandler), remold (MeshWarpTool). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class BodyReshapeTest {

    /**
     * The cast holds only while the body panel fills the editor's panel container, which
     * open("body") arranges.
     */
    private static BodyFragment body(EditActivity editor) {
        return (BodyFragment) panel(editor);
    }

    /**
     * Opens the waist or hips tool, moves the bar to 40 and taps Done; gives the photo view's point a
     * quarter into the tool's handles, halfway down.
     */
    private static float[] reshapeUnderHandles(EditActivity editor, int tool) throws InterruptedException {
        click(editor, tool);
        // Read after the click, because the tool and its sticker layout exist only once the tool
        // is open.
        View handles = ((StickerTouchHandler) body(editor).getHelper()).stickerLayout;
        // Translation plus a quarter of the width and half the height; for example, translation
        // (80, 200) and size 120 x 160 give the point (110, 280).
        float[] point = {handles.getTranslationX() + handles.getWidth() / 4f, handles.getTranslationY() + handles.getHeight() / 2f};
        seek(body(editor).getBinding().bodySeek, 40);
        click(editor, R.id.done_iv);
        return point;
    }

    @Test
    public void heightStretchedMakesTheBitmapTallerAndWaistNarrowsUnderItsHandles() throws Exception {
        EditActivity editor = open("body");
        Bitmap before = editor.currentBitmap.copy(Bitmap.Config.ARGB_8888, false);
        click(editor, R.id.height_ll);
        CropBarController height = (CropBarController) body(editor).getHelper();
        // The band's height before any change; after the seek, the difference is the number of
        // rows Done inserts into the bitmap.
        int band = height.cropHeight;
        seek(body(editor).getBinding().bodySeek, 20);
        int growth = height.cropHeight - band;
        assertTrue(growth > 0);
        click(editor, R.id.done_iv);
        // A tolerance of 1 row allows for rounding when the band is stretched.
        assertEquals(before.getHeight() + growth, editor.currentBitmap.getHeight(), 1);
        // Row 0 lies above the band, so it is copied unchanged.
        assertEquals(before.getPixel(50, 0), editor.currentBitmap.getPixel(50, 0));

        // Copied after the height change, so the waist result is compared with the taller bitmap
        // and not with the first photo.
        Bitmap taller = editor.currentBitmap.copy(Bitmap.Config.ARGB_8888, false);
        float[] at = reshapeUnderHandles(editor, R.id.waist_ll);
        assertEquals(taller.getHeight(), editor.currentBitmap.getHeight());
        // The left side moves in: what shows there comes from further left, where there is less red.
        PhotoView view = editor.binding.photoView;
        assertTrue(Color.red(pixel(view, editor.currentBitmap, at[0], at[1])) < Color.red(pixel(view, taller, at[0], at[1])));
        assertEquals(taller.getPixel(5, 5), editor.currentBitmap.getPixel(5, 5));
    }

    @Test
    public void hipsWidenUnderTheirHandles() throws Exception {
        EditActivity editor = open("body");
        Bitmap before = editor.currentBitmap.copy(Bitmap.Config.ARGB_8888, false);
        float[] at = reshapeUnderHandles(editor, R.id.hips_ll);
        PhotoView view = editor.binding.photoView;
        // More red at the point means the content there now comes from further right, so the left
        // side has moved outward.
        assertTrue(Color.red(pixel(view, editor.currentBitmap, at[0], at[1])) > Color.red(pixel(view, before, at[0], at[1])));
        assertEquals(before.getPixel(5, 5), editor.currentBitmap.getPixel(5, 5));
    }

    @Test
    public void heightBarsStayInOrderAndInsideTheImage() throws Exception {
        EditActivity editor = open("body");
        click(editor, R.id.height_ll);
        CropBarController height = (CropBarController) body(editor).getHelper();
        PhotoView view = editor.binding.photoView;
        // The tool's source bitmap gives the rows that limit both bars, each kept at least margin
        // rows away from its edge.
        int rows = height.sourceBitmap.getHeight();
        float middle = view.getWidth() / 2f;
        // The top bar dragged far above the image stops at the image's top.
        drag(view, middle, viewY(view, height.offsetY), middle, -200);
        assertEquals(height.margin, height.offsetY);
        // The bottom bar dragged far below stops at the image's bottom.
        drag(view, middle, viewY(view, height.offsetY + height.cropHeight), middle, view.getHeight() + 200);
        assertEquals(rows - height.margin, height.offsetY + height.cropHeight);
        // The top bar dragged past the bottom one leaves the band its least height, top above bottom.
        drag(view, middle, viewY(view, height.offsetY), middle, view.getHeight() + 200);
        // Twice handleSlop is the smallest band the tool keeps when the top bar is pushed past the
        // bottom one.
        assertTrue(height.cropHeight >= 2 * height.handleSlop);
        assertTrue(height.offsetY >= height.margin);
        assertTrue(height.offsetY + height.cropHeight <= rows - height.margin);
    }

    @Test
    public void closeRestoresTheBitmap() throws Exception {
        EditActivity editor = open("body");
        Bitmap bitmap = editor.currentBitmap;
        Bitmap before = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        ViewGroup overlays = editor.findViewById(R.id.main_frameView);
        click(editor, R.id.height_ll);
        seek(body(editor).getBinding().bodySeek, 20);
        click(editor, R.id.close_iv);
        // assertSame shows that Close puts back the very same bitmap object, and sameAs with the
        // earlier copy shows its pixels were never written.
        assertSame(bitmap, editor.currentBitmap);
        assertTrue(before.sameAs(bitmap));
        assertEquals(bitmap, shown(editor));
        // After Close only one child remains in the overlay frame, so the tool's overlay has been
        // taken off.
        assertEquals(1, overlays.getChildCount());
    }

    @Test
    public void aRemoldDragMovesPixelsAlongTheDrag() throws Exception {
        EditActivity editor = open("body");
        Bitmap before = editor.currentBitmap.copy(Bitmap.Config.ARGB_8888, false);
        click(editor, R.id.remond_ll);
        PhotoView view = editor.binding.photoView;
        // The drag runs along the view's vertical middle, from x 40 to 10 pixels short of the
        // right edge.
        float y = view.getHeight() / 2f;
        drag(view, 40, y, view.getWidth() - 10, y);
        click(editor, R.id.done_iv);
        // Dragged to the right: what shows at the start comes from its left, where there is less red.
        assertTrue(Color.red(pixel(view, editor.currentBitmap, 40, y)) < Color.red(pixel(view, before, 40, y)));
        assertEquals(before.getPixel(5, 5), editor.currentBitmap.getPixel(5, 5));
    }

    @Test
    public void aRemoldDragKeepsTheImageCornersInPlace() throws Exception {
        EditActivity editor = open("body");
        click(editor, R.id.remond_ll);
        PhotoView view = editor.binding.photoView;
        // From the photo's top-left corner down and to the right, with the corner inside the radius.
        drag(view, view.getAttacher().mapX(2), viewY(view, 2), view.getWidth() / 2f, view.getHeight() - 10);
        MeshWarpTool remold = (MeshWarpTool) body(editor).getHelper();
        // meshPoints[0] and meshPoints[1] are the x and y of the first mesh vertex; both still
        // being 0 means the corner did not move, though the drag passed within its radius.
        assertEquals(0, remold.meshPoints[0], 0);
        assertEquals(0, remold.meshPoints[1], 0);
    }

    /** The photo view's y of a row of the bitmap it shows. */
    private static float viewY(PhotoView view, int row) {
        // Undoes what EditorSteps.pixel does: it maps through the image matrix and adds the top
        // padding. For example, scale 1.2, no translation and padding 10 put row 100 at y 130.
        float[] point = {0, row};
        view.getImageMatrix().mapPoints(point);
        return point[1] + view.getPaddingTop();
    }
}
