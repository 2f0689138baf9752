/*
 * A single Runnable type that dispatches on kind to several unrelated screen steps. Fields a, b, c
 * and the optional d carry the inputs, and each branch casts them to what it needs, so a mismatch
 * throws ClassCastException when the task runs. The ad branches either show the interstitial or,
 * when they cannot, close the manager's loading dialog, clear AdState's showing flag and call the
 * caller's onDismissed so the flow goes on. The gallery branch reads MediaStore on the thread that
 * runs the task and posts the list back. Unknown kinds do nothing.
 */
package task;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.garreza.cute.cam.activity.FullscreenActivity;
import com.garreza.cute.cam.activity.GalleryActivity;
import com.garreza.cute.cam.model.BucketBin;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import ads.AdManager;
import ads.AdState;
import callback.AdCallback;

/**
 * Runnable posted by the app, selected by kind; a, b and c are cast to what that kind needs.
 * Kind 22 sets the camera screen's live effect.
 * Kind 19 shows the splash interstitial once its loading dialog has been up for a moment. Kind 24
 * finds the face in the editor's photo. Kind 25 is the gallery's MediaStore query, run on its
 * executor: a null a lists the albums (BucketBin), a bucket id lists that album's image paths; the
 * list goes to the function c on the UI thread. Kind 26 opens the viewer on a framed photo just
 * saved as a/b.png. Kind 21 shows the interstitial d of the screen b the same way
 * (MultiHelper.showInterstitial).
 */
public final class ScreenTask implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;
    /**
     * Not final: only the five-argument constructor sets it, and only kind 21 reads it.
     */
    public Object d;

    public ScreenTask(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    public ScreenTask(Object a, Object b, Object c, Object d, int kind) {
        this(a, b, c, kind);
        this.d = d;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19: {
                AdManager manager = (AdManager) a;
                FragmentActivity activity = (FragmentActivity) b;
                // A splash screen that has left the front by now gets no ad: the flow goes on.
                if (manager.interstitialAd != null && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    // Returns at once; onDismissed is not called here once the ad is shown.
                    manager.interstitialAd.show((Activity) activity);
                    return;
                }
                if (manager.loadingDialog != null) {
                    manager.loadingDialog.dismiss();
                }
                // Reset before onDismissed, so the caller sees no interstitial as showing.
                AdState.getInstance().interstitialShowing = false;
                ((AdCallback) c).onDismissed();
                return;
            }
            case 21: {
                FragmentActivity activity = (FragmentActivity) b;
                AdManager manager = (AdManager) a;
                // A screen that has left the front by now gets no ad: the flow goes on.
                if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    // With loaded set (MyApplication sets it), the caller goes on as the ad shows,
                    // so its next screen opens under the ad; otherwise when the ad is closed
                    // (FullScreenAdCallback).
                    if (manager.loaded) {
                        ((AdCallback) c).onDismissed();
                    }
                    ((InterstitialAd) d).show((Activity) activity);
                    return;
                }
                if (manager.loadingDialog != null) {
                    manager.loadingDialog.dismiss();
                }
                AdState.getInstance().interstitialShowing = false;
                ((AdCallback) c).onDismissed();
                return;
            }
            case 22:
                // The camera screen's live effect c on the CameraView a; null clears it.
                ((com.otaliastudios.cameraview.CameraView) a).setFilter(c == null
                        ? new com.otaliastudios.cameraview.filter.NoFilter() : (com.otaliastudios.cameraview.filter.Filter) c);
                return;
            case 24:
                // Face contours of the editor's photo.
                ((detection.FaceContourDetector) b).detect((android.graphics.Bitmap) a, (com.garreza.cute.cam.activity.EditActivity) c);
                return;
            case 25: {
                GalleryActivity activity = (GalleryActivity) b;
                // The query runs on whatever thread runs this task; only the call to c is posted
                // to the UI thread.
                ArrayList<Object> result = a == null ? loadAlbums(activity) : loadImages(activity, (String) a);
                activity.runOnUiThread(() -> ((Function1) c).invoke(result));
                return;
            }
            case 26: {
                Activity activity = (Activity) c;
                ArrayList<String> images = new ArrayList<>();
                // For example, a = folder with b.element 1700 gives folder/1700.png. b is a
                // Ref.LongRef and is read when the task runs, not when it is made.
                images.add(a + "/" + ((Ref.LongRef) b).element + ".png");
                Intent intent = new Intent(activity, FullscreenActivity.class);
                intent.putStringArrayListExtra("imageList", images);
                intent.putExtra("startPosition", 0);
                intent.putExtra("from", "camera11");
                activity.startActivity(intent);
                return;
            }
            default:
                return;
        }
    }

    /** The albums, newest first, each with its newest image as cover and its image count. */
    private static ArrayList<Object> loadAlbums(Activity activity) {
        // The LinkedHashMap keeps the cursor's newest-first order and merges rows by bucket id.
        // The first row seen for a bucket is its newest image, so it sets the cover, and every row
        // adds one to count.
        LinkedHashMap<String, BucketBin> albums = new LinkedHashMap<>();
        try (Cursor cursor = queryImages(activity, null, null)) {
            // A null cursor gives an empty list. Try-with-resources closes the cursor on every
            // path and skips close when the cursor is null.
            while (cursor != null && cursor.moveToNext()) {
                BucketBin album = albums.get(cursor.getString(0));
                if (album == null) {
                    album = new BucketBin(cursor.getString(0), cursor.getString(1), cursor.getString(2));
                    albums.put(album.id, album);
                }
                album.count++;
            }
        }
        return new ArrayList<>(albums.values());
    }

    /** The file paths of the album's images, newest first. */
    private static ArrayList<Object> loadImages(Activity activity, String bucketId) {
        ArrayList<Object> images = new ArrayList<>();
        // The bucket id is bound as a selection argument, not concatenated into the SQL.
        try (Cursor cursor = queryImages(activity, MediaStore.Images.Media.BUCKET_ID + "=?", new String[]{bucketId})) {
            while (cursor != null && cursor.moveToNext()) {
                // Column 2 is DATA, the file path, in the projection order of queryImages.
                images.add(cursor.getString(2));
            }
        }
        return images;
    }

    /**
     * loadAlbums and loadImages index by this column order: 0 bucket id, 1 bucket name, 2 file
     * path. DATE_MODIFIED DESC puts the newest first.
     */
    private static Cursor queryImages(Activity activity, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA};
        return activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                selection, selectionArgs, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
    }
}
