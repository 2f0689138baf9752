/*
 * Drives EditActivity the way a user would and then waits for its asynchronous work. open saves a
 * photo to a file and starts the editor with its Uri. click, pick, drag and seek each end with
 * idle, and shown and pixel read back what the photo view displays. idle sleeps the test thread so
 * that worker threads can run, and it also advances the main looper so results posted from those
 * threads arrive before the next step.
 */
package app.editor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.activity.EditActivity;
import com.garreza.cute.cam.photoview.PhotoView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A user's steps in the editor, for the tool tests (which run in NATIVE graphics mode). */
public final class EditorSteps {
    private EditorSteps() {
    }

    /**
     * Opens the editor as the gallery's crop step does, on a 300 x 400 photo whose red grows left to
     * right and green top to bottom, with a dark disc at the top for a face.
     */
    static EditActivity open(String editType) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 400; y++) {
                // Opaque, with blue 0x80, red x*255/300 and green y*255/400; for example, pixel
                // (150, 200) gets red 127 and green 127.
                bitmap.setPixel(x, y, 0xff000080 | (x * 255 / 300) << 16 | (y * 255 / 400) << 8);
            }
        }
        Paint dark = new Paint();
        dark.setColor(0xff202020);
        // The oval covers x 110 to 190 and y 20 to 100, a dark disc near the top centre.
        new Canvas(bitmap).drawOval(110, 20, 190, 100, dark);
        return open(bitmap, editType);
    }

    /** Opens the editor as the gallery's crop step does, on the photo, with the edit type. */
    public static EditActivity open(Bitmap photo, String editType) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG at quality 100 is lossless, so the editor decodes exactly the pixels the test
            // drew.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("imageUri", Uri.fromFile(file).toString()).putExtra("editType", editType);
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    /** Lets the main looper and the tools' worker threads run. */
    static void idle() throws InterruptedException {
        // Each call sleeps up to one second in total and advances the looper two seconds; work
        // that takes longer on a worker thread is not waited for.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    public static Fragment panel(EditActivity editor) {
        return editor.getSupportFragmentManager().findFragmentById(R.id.frame_add_frag);
    }

    /** The bitmap that the photo view shows. */
    static Bitmap shown(EditActivity editor) {
        // The cast assumes the photo view holds a BitmapDrawable.
        return ((BitmapDrawable) editor.binding.photoView.getDrawable()).getBitmap();
    }

    static void click(EditActivity editor, int id) throws InterruptedException {
        editor.findViewById(id).performClick();
        idle();
    }

    /** A tap on item position of a list. */
    static void pick(RecyclerView list, int position) throws InterruptedException {
        // Scrolling and idling first gets the item laid out; otherwise
        // findViewHolderForAdapterPosition gives null and the click fails.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** A finger drawn over view from (x1, y1) to (x2, y2), in the view's pixels, through the window. */
    static void drag(View view, float x1, float y1, float x2, float y2) throws InterruptedException {
        int[] at = new int[2];
        // Events carry window coordinates, so the view's offset in the window is added, and
        // sending them to the root lets parents intercept as they would a real touch.
        view.getLocationInWindow(at);
        View root = view.getRootView();
        long time = SystemClock.uptimeMillis();
        // Twelve events 10 ms apart: a down at step 0, moves at steps 1 to 10, and an up at step
        // 11 that repeats the end point because step is capped at 10/10.
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float step = Math.min(i, 10) / 10f;
            MotionEvent event = MotionEvent.obtain(time, time + i * 10L, action,
                    at[0] + x1 + (x2 - x1) * step, at[1] + y1 + (y2 - y1) * step, 0);
            root.dispatchTouchEvent(event);
            // The obtained event goes back to the pool once it has been dispatched.
            event.recycle();
        }
        idle();
    }

    /** The bitmap pixel that the photo view shows at (x, y) of the view. */
    static int pixel(PhotoView view, Bitmap bitmap, float x, float y) {
        Matrix inverse = new Matrix();
        // The inverted image matrix maps a padding-free view point back to a bitmap position,
        // rounded to the nearest pixel; a point off the bitmap makes getPixel throw.
        view.getImageMatrix().invert(inverse);
        float[] point = {x - view.getPaddingLeft(), y - view.getPaddingTop()};
        inverse.mapPoints(point);
        return bitmap.getPixel(Math.round(point[0]), Math.round(point[1]));
    }

    /** The seek bar's thumb moved to progress by a finger. */
    static void seek(SeekBar bar, int progress) throws InterruptedException {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        // Start and stop tracking surround setProgress, so tools that act only when a drag ends
        // still see one.
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
        idle();
    }
}
