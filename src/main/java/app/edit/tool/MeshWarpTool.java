/*
 * Warps an image by moving vertices of a regular mesh and redrawing sourceBitmap through it with
 * Canvas.drawBitmapMesh. onTouch takes a start code that copies originalBitmap as a clean
 * backdrop, move codes that repaint that backdrop with guide circles and a line, and an end code
 * that shifts vertices near the start point and records a HistoryStep. Closing goes through
 * finishEditing, which either hands originalBitmap to the activity or recycles it and restores the
 * activity's bitmap.
 */
package app.edit.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;

import com.garreza.cute.cam.activity.EditActivity;
import com.garreza.cute.cam.photoview.PhotoView;

import java.util.ArrayList;

import app.editor.ToolCloseListener;
import app.history.HistoryStep;
import app.touch.ToolTouchListener;

public final class MeshWarpTool implements ToolCloseListener, ToolTouchListener {
    public boolean dragging;
    public EditActivity activity;
    public CardView card;
    public Paint circlePaint;
    public Canvas canvas;
    public Bitmap snapshot;
    /**
     * Vertex x, y pairs laid out row by row with meshCols + 1 vertices per row, so vertex (row,
     * col) starts at index (row * (meshCols + 1) + col) * 2; drawBitmapMesh reads (meshCols + 1) *
     * (meshRows + 1) * 2 entries.
     */
    public float[] meshPoints;
    public float downY;
    public Paint linePaint;
    public ArrayList history;
    public int radius;
    public PhotoView photoView;
    public Bitmap sourceBitmap;
    public Bitmap originalBitmap;
    public int historyIndex;
    /**
     * Divides the drag length; together with the cell size it sets how far vertices move per pixel
     * dragged.
     */
    public int scaleFactor;
    public EditSeekListener ownerPanel;
    public float downX;
    public int meshRows;
    public int meshCols;
    public float cellWidth;
    public float cellHeight;
    public SeekBar seekBar;

    /**
     * On confirm, finishEditing hands originalBitmap to the activity, once.
     */
    @Override
    public void onToolClosed(int source, boolean confirm) {
        Log.e("TAG", "onBackPressed:wwwwwwww " + source);
        finishEditing(confirm);

    }

    // event 0 starts the drag, 1 updates the preview, 2 applies the warp to the mesh
    @Override
    public void onTouch(int event, float x, float y, float scale) {
        ArrayList history = this.history;
        PhotoView view = photoView;

        if (event == 0) {
            dragging = true;
            downX = x;
            downY = y;

            // Move codes draw this copy back first, erasing the previous guide marks before new
            // ones are drawn.
            snapshot = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

            canvas.drawCircle(x, y, radius, circlePaint);

            view.invalidate();
            return;
        }

        if (event == 1) {
            if (!dragging) {
                return;
            }

            canvas.drawBitmap(snapshot, 0.0F, 0.0F, null);
            canvas.drawCircle(downX, downY, radius, circlePaint);
            canvas.drawCircle(x, y, radius, circlePaint);
            canvas.drawLine(downX, downY, x, y, linePaint);

            view.invalidate();
            return;
        }

        if (event == 2) {
            if (!snapshot.isRecycled()) {
                canvas.drawBitmap(snapshot, 0.0F, 0.0F, null);
                snapshot.recycle();
            }

            // An x of -1 ends the drag without warping.
            if (dragging && x != -1f) {
                float dx = (x - downX);
                float dy = (downY - y);
                float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
                // The shift keeps the drag's direction and scales it by cell size over
                // scaleFactor: dragging from (100, 100) to (130, 60) gives dx 30, dy 40, length
                // 50; with scaleFactor 10 and 20-pixel cells, dx2 = 5 * 20 * 0.6 = 60 and dy2 = -5
                // * 20 * 0.8 = -80.
                float amount = (float) Math.sqrt(Math.pow(dy, 2) + Math.pow(dx, 2)) / scaleFactor;
                float dx2 = amount * cellWidth * ((float) Math.cos(Math.toRadians(angle)));
                float dy2 = (-amount) * cellHeight * ((float) Math.sin(Math.toRadians(angle)));
                // Only cells under the circle around the start point are visited: downX 100,
                // radius 50 and 20-pixel cells give columns 2 to 8, clamped to the mesh.
                int startCol = Math.max((int) ((downX - radius) / cellWidth), 0);
                int endCol = Math.min((int) ((downX + radius) / cellWidth) + 1, meshCols);
                int startRow = Math.max((int) ((downY - radius) / cellHeight), 0);
                int endRow = Math.min((int) ((downY + radius) / cellHeight) + 1, meshRows);
                // An empty range ends the drag with no history entry.
                if (endCol - startCol <= 0) {
                    dragging = false;
                    return;
                }
                if (endRow - startRow <= 0) {
                    dragging = false;
                    return;
                }
                // Entries past the new index are dropped before adding: with 5 entries and
                // historyIndex 2, the index becomes 3, the list is cut to 3 and the new step makes
                // 4.
                historyIndex++;

                while (history.size() > historyIndex) {
                    history.remove(history.size() - 1);
                }

                float[][][] offsets = new float[(endRow - startRow) + 1][(endCol - startCol) + 1][2];
                for (int row = startRow; row <= endRow; row++) {
                    for (int col = startCol; col <= endCol; col++) {
                        int idx = (row * (meshCols + 1) + col) * 2;

                        float[] pts = meshPoints;
                        float px = pts[idx];
                        float py = pts[idx + 1];
                        float ex = Math.abs(downX - px);
                        float ey = Math.abs(downY - py);
                        float distance = (float) Math.sqrt(ex * ex + ey * ey);
                        if (distance < radius) {
                            // Weight falls linearly from 1 at the start point to 0 at the radius;
                            // radius 50 and distance 20 give 0.6.
                            float weight = (radius - distance) / radius;
                            // A corner vertex is on both edges, so it never moves.
                            boolean edgeH = col == 0 || col == meshCols;
                            boolean edgeV = row == 0 || row == meshRows;
                            // points on the border only move along it
                            if (!edgeH && !edgeV) {

                                meshPoints[idx] += (weight * dx2);
                                meshPoints[idx + 1] += (weight * dy2);
                                offsets[row - startRow][col - startCol][0] = weight * dx2;
                                offsets[row - startRow][col - startCol][1] = weight * dy2;

                            } else if (!edgeH) {

                                meshPoints[idx] += (weight * dx2);
                                offsets[row - startRow][col - startCol][0] = weight * dx2;
                            } else if (!edgeV) {
                                meshPoints[idx + 1] += (weight * dy2);
                                offsets[row - startRow][col - startCol][1] = weight * dy2;
                            }
                        }
                    }
                }
                history.add(new HistoryStep(17));
                // After each applied warp the whole mesh is redrawn from the accumulated vertex
                // positions.
                canvas.drawBitmapMesh(sourceBitmap, meshCols, meshRows, meshPoints, 0, null, 0, null);
                view.invalidate();
            }

            dragging = false;
        }
    }

    /**
     * Saving hands originalBitmap to the activity. Discarding recycles it, clears the history,
     * detaches the seek listener and shows the activity's currentBitmap again.
     */
    public final void finishEditing(boolean save) {
        EditActivity activity = this.activity;
        PhotoView photoView = this.photoView;
        Bitmap bitmap = this.originalBitmap;

        if (save) {
            activity.applyBitmap(bitmap);
        } else {
            bitmap.recycle();
            history.clear();
            photoView.getAttacher().touchListener = null;
            seekBar.setOnSeekBarChangeListener(null);
            photoView.setImageBitmap(activity.currentBitmap);
        }
    }
}
