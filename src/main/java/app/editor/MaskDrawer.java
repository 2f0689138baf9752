/*
 * Paints a mask, in a given color and alpha, over a mutable copy of the photo and shows it in the
 * PhotoView. The CardView constructor builds the mask path once from EditActivity's landmark
 * lists: the facePoints outline minus the areas traced by the eye, eyebrow and lip point lists. It
 * then fills that path onto a canvas over the copy. changeColor repaints the same path in a new
 * color onto a fresh copy of the source bitmap. finish either hands the painted copy to
 * EditActivity.applyBitmap or drops it, and in both cases recycles it. The no-argument constructor
 * sets only mode 1, so every other field it needs must be assigned from outside first.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Log;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.edit.tool.EditSeekListener;
import app.touch.TouchListener;

import com.garreza.cute.cam.activity.EditActivity;
import com.garreza.cute.cam.photoview.PhotoView;

import java.util.Iterator;

public final class MaskDrawer {
    /**
     * Set by the constructor: 0 for the CardView constructor and 1 for the no-argument one. finish
     * and changeColor branch on it, and any value other than 0 takes their second branch.
     */
    public final int mode;
    public String color;
    public EditActivity editActivity;
    /**
     * Unmodified input. changeColor copies it again, so each repaint starts from the clean image.
     */
    public Bitmap sourceBitmap;
    /**
     * Writable copy that canvas draws into and photoView displays. finish recycles it, so nothing
     * may draw into it or read it afterwards.
     */
    public Bitmap bitmap;
    public Canvas canvas;
    public int alpha;
    public SeekBar seekBar;
    public boolean drawEnabled;
    public PhotoView photoView;
    // The touch target (a CardView) in mode 0, an extra outline (a Path) in mode 1
    public Object viewOrPath;
    public SeekBar.OnSeekBarChangeListener onSeekBarChangeListener;
    /**
     * Mask area built once in the constructor and reused by changeColor. The landmark points are
     * used as canvas coordinates unchanged.
     */
    public Path path;
    /**
     * The color and alpha arguments replace the defaults set just below before anything is drawn.
     * bitmap and the landmark lists in editActivity must be non-null, because they are copied and
     * iterated.
     */
    public MaskDrawer(Bitmap bitmap,EditActivity editActivity,PhotoView photoView,SeekBar seekBar,CardView cardView,String color,int alpha) {
        this.mode = 0;
        this.drawEnabled = false;
        this.color = "#880E4F";
        this.alpha = 225;
        this.path = new Path();
        this.onSeekBarChangeListener = new EditSeekListener(this,11);
        this.sourceBitmap = bitmap;
        this.editActivity = editActivity;
        this.photoView = photoView;
        this.seekBar = seekBar;
        this.viewOrPath = cardView;
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // Passing true to copy gives a mutable bitmap, so the source stays untouched and a Canvas
        // can draw into the copy.
        this.bitmap = bitmap.copy(config, true);
        this.canvas = new Canvas(this.bitmap);
        // Touches on the card go to a TouchListener bound to this drawer.
        cardView.setOnTouchListener(new TouchListener(this,10));
        seekBar.setProgress(0);
        seekBar.setProgress(0);
        // The listener is detached while max and progress change and attached again afterwards. As
        // a result, the programmatic move to 20 of 40 is not reported to EditSeekListener.
        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setMax(40);
        seekBar.setProgress(20);
        seekBar.setProgress(20);
        seekBar.setOnSeekBarChangeListener(this.onSeekBarChangeListener);
        // The copy is shown before the mask is painted on it, which is why the view is invalidated
        // at the end.
        photoView.setImageBitmap(this.bitmap);
        this.drawEnabled = true;
        this.color = color;
        this.alpha = alpha;
        this.path.reset();
        // The path was just reset, so this branch always runs and the mask is rebuilt.
        if (this.path.isEmpty()) {
            // The first point starts the contour with moveTo and each later point extends it with
            // lineTo. An empty facePoints list leaves the path empty, and then nothing is painted.
            Iterator<PointF> outlineIterator = editActivity.facePoints.iterator();
            boolean atOutlineStart = true;
            while (outlineIterator.hasNext()) {
                PointF outlinePoint = outlineIterator.next();
                if (atOutlineStart) {
                    this.path.moveTo(outlinePoint.x, outlinePoint.y);
                    atOutlineStart = false;
                } else {
                    this.path.lineTo(outlinePoint.x, outlinePoint.y);
                }
            }
            // Upper-lip top points followed by lower-lip bottom points form one contour. It is
            // subtracted from the mask only after all four eye and eyebrow holes.
            Path cutoutPath = new Path();
            Iterator<PointF> cutoutIterator = this.editActivity.upperLipTopPoints.iterator();
            boolean atCutoutStart = true;
            while (cutoutIterator.hasNext()) {
                PointF cutoutPoint = cutoutIterator.next();
                if (atCutoutStart) {
                    cutoutPath.moveTo(cutoutPoint.x, cutoutPoint.y);
                    atCutoutStart = false;
                } else {
                    cutoutPath.lineTo(cutoutPoint.x, cutoutPoint.y);
                }
            }
            Iterator<PointF> cutoutTailIterator = this.editActivity.lowerLipBottomPoints.iterator();
            while (cutoutTailIterator.hasNext()) {
                PointF cutoutTailPoint = cutoutTailIterator.next();
                cutoutPath.lineTo(cutoutTailPoint.x, cutoutTailPoint.y);
            }
            // One scratch path is reused for the four holes, in this order: left eye, left
            // eyebrow, right eye, right eyebrow. An empty point list leaves holePath empty, and
            // the difference then leaves path as it was.
            Path holePath = new Path();
            Iterator<PointF> firstHoleIterator = this.editActivity.leftEyePoints.iterator();
            boolean atFirstHoleStart = true;
            while (firstHoleIterator.hasNext()) {
                PointF firstHolePoint = firstHoleIterator.next();
                if (atFirstHoleStart) {
                    holePath.moveTo(firstHolePoint.x, firstHolePoint.y);
                    atFirstHoleStart = false;
                } else {
                    holePath.lineTo(firstHolePoint.x, firstHolePoint.y);
                }
            }
            // Path.op stores its result in the receiver, so path becomes the outline minus this
            // hole. holePath is reset afterwards so the next hole starts from an empty path.
            this.path.op(this.path, holePath, Path.Op.DIFFERENCE);
            holePath.reset();
            Iterator<PointF> secondHoleIterator = this.editActivity.leftEyebrowPoints.iterator();
            boolean atSecondHoleStart = true;
            while (secondHoleIterator.hasNext()) {
                PointF secondHolePoint = secondHoleIterator.next();
                if (atSecondHoleStart) {
                    holePath.moveTo(secondHolePoint.x, secondHolePoint.y);
                    atSecondHoleStart = false;
                } else {
                    holePath.lineTo(secondHolePoint.x, secondHolePoint.y);
                }
            }
            // The return side is walked backwards to close the outline
            for (int i = 0; i < this.editActivity.leftEyebrowAnchors.size(); i++) {
                // Index size - 1 - i reads the anchors from last to first. With three anchors, i =
                // 0, 1, 2 reads indices 2, 1, 0.
                PointF anchorPoint = this.editActivity.leftEyebrowAnchors.get((this.editActivity.leftEyebrowAnchors.size() - 1) - i);
                holePath.lineTo(anchorPoint.x, anchorPoint.y);
            }
            this.path.op(this.path, holePath, Path.Op.DIFFERENCE);
            holePath.reset();
            Iterator<PointF> thirdHoleIterator = this.editActivity.rightEyePoints.iterator();
            boolean atThirdHoleStart = true;
            while (thirdHoleIterator.hasNext()) {
                PointF thirdHolePoint = thirdHoleIterator.next();
                if (atThirdHoleStart) {
                    holePath.moveTo(thirdHolePoint.x, thirdHolePoint.y);
                    atThirdHoleStart = false;
                } else {
                    holePath.lineTo(thirdHolePoint.x, thirdHolePoint.y);
                }
            }
            this.path.op(this.path, holePath, Path.Op.DIFFERENCE);
            holePath.reset();
            Iterator<PointF> fourthHoleIterator = this.editActivity.rightEyebrowPoints.iterator();
            boolean atFourthHoleStart = true;
            while (fourthHoleIterator.hasNext()) {
                PointF fourthHolePoint = fourthHoleIterator.next();
                if (atFourthHoleStart) {
                    holePath.moveTo(fourthHolePoint.x, fourthHolePoint.y);
                    atFourthHoleStart = false;
                } else {
                    holePath.lineTo(fourthHolePoint.x, fourthHolePoint.y);
                }
            }
            // Same reversed walk for the right eyebrow anchors, so the contour returns along them.
            for (int i = 0; i < this.editActivity.rightEyebrowAnchors.size(); i++) {
                PointF anchorPoint = this.editActivity.rightEyebrowAnchors.get((this.editActivity.rightEyebrowAnchors.size() - 1) - i);
                holePath.lineTo(anchorPoint.x, anchorPoint.y);
            }
            this.path.op(this.path, holePath, Path.Op.DIFFERENCE);
            holePath.reset();
            // The lip contour is subtracted last, leaving path with all five areas removed from
            // the outline.
            this.path.op(this.path, cutoutPath, Path.Op.DIFFERENCE);
        }
        // drawEnabled was set true above, so the mask is always painted here. A new Paint keeps
        // the default fill style, so drawPath fills the area. parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (this.drawEnabled) {
            Paint paint = new Paint();
            paint.setColor(Color.parseColor(this.color));
            paint.setStrokeWidth(1.0f);
            // Calling setAlpha after setColor replaces the color's own alpha with this.alpha,
            // which ranges from 0 to 255.
            paint.setAlpha(this.alpha);
            this.canvas.drawPath(this.path, paint);
        }
        // Needed because the bitmap already set on the view changed after setImageBitmap.
        this.photoView.invalidate();
    }

    /**
     * Ends the session. With save true the drawn bitmap goes to applyBitmap first; it is
     * recycled either way, and photoView is pointed at currentBitmap so it no longer shows a
     * recycled bitmap.
     */
    public final void finish(boolean save) {
        // Mode 0 also removes the touch listener from the CardView in viewOrPath. The default
        // branch never reads viewOrPath, because in mode 1 it holds a Path.
        switch (mode){
            case 0: {
                AppCompatImageView imageView = this.photoView;
                CardView view = (CardView) this.viewOrPath;
                SeekBar seekBar = this.seekBar;
                EditActivity editActivity = this.editActivity;
                if (save) {
                    // applyBitmap has to run before recycle, since a recycled bitmap's pixels can
                    // no longer be read.
                    editActivity.applyBitmap(bitmap);
                    bitmap.recycle();
                    seekBar.setOnSeekBarChangeListener(null);
                    view.setOnTouchListener(null);
                    imageView.setImageBitmap(editActivity.currentBitmap);
                    return;
                } else {
                    // Without save the painted copy is simply discarded, and the view goes back to
                    // EditActivity's current bitmap.
                    bitmap.recycle();
                    seekBar.setOnSeekBarChangeListener(null);
                    view.setOnTouchListener(null);
                    imageView.setImageBitmap(editActivity.currentBitmap);
                    return;
                }
            }
            default: {
                AppCompatImageView imageView = this.photoView;
                SeekBar seekBar = this.seekBar;
                EditActivity editActivity = this.editActivity;
                if (save) {
                    editActivity.applyBitmap(bitmap);
                    bitmap.recycle();
                    seekBar.setOnSeekBarChangeListener(null);
                    imageView.setImageBitmap(editActivity.currentBitmap);
                    return;
                } else {
                    bitmap.recycle();
                    seekBar.setOnSeekBarChangeListener(null);
                    imageView.setImageBitmap(editActivity.currentBitmap);
                    return;
                }
            }
        }
    }

    /**
     * Repaints the stored path with a new color and alpha on a fresh copy of sourceBitmap, so the
     * earlier paint does not show underneath. It also resets the seek bar to its midpoint and
     * displays the new copy. path itself is not rebuilt here.
     */
    public final void changeColor(int alpha, String color) {
        switch (mode){
            case 0: {
                this.color = color;
                // The listener is removed during setMax and setProgress and restored afterwards,
                // so the reset to 20 of 40 is not reported to EditSeekListener.
                this.seekBar.setOnSeekBarChangeListener(null);
                this.seekBar.setOnSeekBarChangeListener(null);
                this.seekBar.setMax(40);
                this.seekBar.setProgress(20);
                this.seekBar.setProgress(20);
                this.seekBar.setOnSeekBarChangeListener(this.onSeekBarChangeListener);
                // The new copy replaces the field, and photoView is pointed at it below.
                this.bitmap = this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                this.canvas = new Canvas(this.bitmap);
                this.alpha = alpha;
                Paint paint = new Paint();
                paint.setColor(Color.parseColor(this.color));
                paint.setStrokeWidth(1.0f);
                paint.setAlpha(alpha);
                this.canvas.drawPath(this.path, paint);
                this.photoView.setImageBitmap(this.bitmap);
                return;
            }
            default: {
                Log.e("TAG", "onColorChange: ldlddldl");
                this.color = color;
                this.seekBar.setOnSeekBarChangeListener(null);
                this.seekBar.setOnSeekBarChangeListener(null);
                // Mode 1 uses a range of 140 with the thumb at 70, instead of 40 and 20.
                this.seekBar.setMax(140);
                this.seekBar.setProgress(70);
                this.seekBar.setProgress(70);
                this.seekBar.setOnSeekBarChangeListener(this.onSeekBarChangeListener);
                this.bitmap = this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                this.canvas = new Canvas(this.bitmap);
                this.alpha = alpha;
                Paint paint = new Paint();
                paint.setColor(Color.parseColor(this.color));
                paint.setStrokeWidth(1.0f);
                paint.setAlpha(alpha);
                this.canvas.drawPath(this.path, paint);
                // Mode 1 also fills the Path held in viewOrPath with the same paint on top of the
                // main mask. Anything other than a Path there causes a ClassCastException.
                this.canvas.drawPath((Path) this.viewOrPath, paint);
                this.photoView.setImageBitmap(this.bitmap);
                return;
            }
        }
    }

    /**
     * Only mode is set. path, viewOrPath, seekBar, photoView, sourceBitmap, editActivity and the
     * listener stay null until assigned from outside, and changeColor or finish fail with
     * NullPointerException if called before then.
     */
    public MaskDrawer() {
        this.mode = 1;
    }
}
