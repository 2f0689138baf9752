/*
 * Drives the editor screen under Robolectric with native graphics, so bitmap creation, canvas
 * drawing and face detection run on real pixel code. Each test builds a synthetic photo with
 * photo() and opens the editor through EditorSteps.open with an edit type. It then checks the
 * shown bitmap, the detected contours or the panel that the type selects. Failure paths are
 * checked through the latest toast and isFinishing, because the editor reports a bad photo and
 * then closes itself.
 */
package com.garreza.cute.cam.activity;

import static app.editor.EditorSteps.open;
import static app.editor.EditorSteps.panel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import app.editor.BodyFragment;
import app.editor.EffectFragment;
import app.editor.HairColorFragment;
import app.editor.MakeupBottomSheet;
import app.editor.RetouchFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {

    /** A photo with an oval for a face, or of one flat colour. */
    private static Bitmap photo(int width, int height, boolean flat) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff405060);
        // With flat set, the oval is skipped, which leaves a single colour with no face for the
        // detector to find.
        if (!flat) {
            // The oval spans the middle three fifths in each direction. For a 300 x 400 photo that
            // is x 60 to 240 and y 80 to 320, drawn with a default Paint over the background.
            new Canvas(bitmap).drawOval(width / 5f, height / 5f, width * 4 / 5f, height * 4 / 5f, new Paint());
        }
        return bitmap;
    }

    @Test
    public void opensThePhotoFindsTheFaceAndShowsTheBodyPanel() throws Exception {
        EditActivity editor = open(photo(300, 400, false), "body");
        assertFalse(editor.isFinishing());
        assertTrue(editor.isFaceDetected);
        assertTrue(panel(editor) instanceof BodyFragment);
        // The photo view must be showing the same bitmap that currentBitmap holds, so what the
        // tools read is what the user sees.
        assertEquals(editor.currentBitmap, ((BitmapDrawable) editor.binding.photoView.getDrawable()).getBitmap());
        // The face's contours, in the shown bitmap's pixels, as the tools read them.
        assertEquals(36, editor.facePoints.size());
        assertEquals(16, editor.leftEyePoints.size());
        assertEquals(9, editor.lowerLipBottomPoints.size());
        // This is a bound check: point 18 of the face outline must fall within the shown bitmap's
        // height.
        assertTrue(editor.facePoints.get(18).y < editor.currentBitmap.getHeight());
    }

    @Test
    public void aPhotoWithNoFaceCloses() throws Exception {
        EditActivity editor = open(photo(200, 200, true), "body");
        // A flat photo gives the detector nothing, so the editor must show exactly this toast text
        // and finish instead of opening a panel.
        assertEquals("No Face Detected", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aPhotoThatCannotBeReadCloses() throws Exception {
        // The file is never written, so the URI points at nothing and decoding has to fail.
        File gone = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("imageUri", Uri.fromFile(gone).toString()).putExtra("editType", "body");
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        // Loading runs off the main thread, so the test sleeps in real time and drains the main
        // looper. It does this for up to 20 rounds of 50 ms and stops as soon as the editor starts
        // finishing.
        for (int i = 0; i < 20 && !editor.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Image could not be opened", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void scalingKeepsTheAspectRatio() throws Exception {
        EditActivity portrait = open(photo(300, 400, false), "filter");
        // 300 / 400 is 0.75, and the scaled bitmap must keep that ratio within 0.01 whatever size
        // it is scaled to.
        assertEquals(300 / 400f, portrait.currentBitmap.getWidth() / (float) portrait.currentBitmap.getHeight(), 0.01f);
        // A portrait photo narrower than the area fills its height, not its width.
        assertEquals(portrait.maxHeight, portrait.currentBitmap.getHeight(), 1);
        EditActivity wide = open(photo(400, 300, false), "filter");
        assertEquals(400 / 300f, wide.currentBitmap.getWidth() / (float) wide.currentBitmap.getHeight(), 0.01f);
        // The landscape case fills the width instead, which must equal maxWidth exactly.
        assertEquals(wide.maxWidth, wide.currentBitmap.getWidth());
    }

    @Test
    public void eachEditTypeOpensItsPanel() throws Exception {
        Bitmap photo = photo(300, 400, false);
        // Both gallery and makeup lead to the makeup sheet. Each call opens a fresh editor on the
        // same photo.
        assertTrue(panel(open(photo, "gallery")) instanceof MakeupBottomSheet);
        assertTrue(panel(open(photo, "makeup")) instanceof MakeupBottomSheet);
        assertTrue(panel(open(photo, "hair")) instanceof HairColorFragment);
        assertTrue(panel(open(photo, "touchup")) instanceof RetouchFragment);
        assertTrue(panel(open(photo, "filter")) instanceof EffectFragment);
    }
}
