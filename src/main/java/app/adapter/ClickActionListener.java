/*
 * Handles a row click for several adapters, with kind choosing the action. Kinds 0 and 4 report a
 * frame's image to FrameAdapter's listener. Kind 1 selects a category and reports its frames, kind
 * 2 applies a camera filter, and kind 3 forwards the position to the fullscreen image callback.
 * Any other kind moves the selection in a SelectableAdapter. Each instance is tied to one adapter
 * and one position. target is cast to the adapter type its kind expects, so a mismatched pair
 * throws ClassCastException on click.
 */
package app.adapter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.CameraTask;
import app.ui.FullscreenCallback;

import com.garreza.cute.cam.activity.CameraActivity;
import com.garreza.cute.cam.model.apimodel.Data;
import com.garreza.cute.cam.model.apimodel.Frame;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Preview;

import java.util.ArrayList;

public final class ClickActionListener implements View.OnClickListener {
    // Selects which adapter action this listener performs
    public final int kind;
    public final RecyclerView.Adapter target;
    public final int position;

    /**
     * Shorthand for filter rows: it fixes kind to 2.
     */
    public ClickActionListener(int position, FilterAdapter adapter) {
        this.kind = 2;
        this.position = position;
        this.target = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FrameAdapter frameAdapter = (FrameAdapter) this.target;
                FrameSelectionListener frameSelectionListener = (FrameSelectionListener) frameAdapter.listener;
                ArrayList items = frameAdapter.items;
                int position = this.position;
                // The listener receives the tapped position along with that frame's image URL and
                // premium flag.
                frameSelectionListener.onFrameSelected(position, ((Frame) items.get(position)).getImgUrl(), ((Frame) items.get(position)).isPremium());
                Log.e("TAG", "onBindViewHolder AllCategoryFrameAdapter :-===" + ("https://cdn.example/android_stuff/" + ((Frame) items.get(position)).getThumUrl()));
                return;
            }
            case 1: {
                FrameAdapter frameAdapter = (FrameAdapter) this.target;
                ArrayList items = frameAdapter.items;
                int position = this.position;
                // The adapter is refreshed before the listener runs, so the listener sees source
                // already set to the new category.
                frameAdapter.source = ((Data) items.get(position)).getCategory();
                frameAdapter.notifyDataSetChanged();
                ((FilterTypeListener) frameAdapter.listener).onFilterSelected(position, ((Data) items.get(position)).getCategory(), ((Data) items.get(position)).getFrame());
                return;
            }
            case 2: {
                FilterAdapter filterAdapter = (FilterAdapter) this.target;
                // The selected filter is updated even when the preview check below refuses the filter.
                CameraActivity.selectedFilter = this.position;
                CameraActivity cameraActivity = filterAdapter.activity;
                CameraView cameraView = cameraActivity.getBinding().cameraView;
                // The filter is posted to the camera view only when its preview is GL_SURFACE; any
                // other preview gets a short toast instead.
                if (cameraView.getPreview() != Preview.GL_SURFACE) {
                    Toast.makeText(cameraActivity, "Filter works only with GL Surface preview", Toast.LENGTH_SHORT).show();
                } else {
                    // Posting queues the task on the view's message queue, so it runs after this
                    // click handler returns.
                    cameraView.post(new CameraTask(cameraView, this.position, cameraActivity, 4));
                }
                filterAdapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                FullscreenImageAdapter fullScreenImageAdapter = (FullscreenImageAdapter) this.target;
                fullScreenImageAdapter.callback.invoke(Integer.valueOf(this.position));
                return;
            }
            case 4: {
                FrameAdapter frameAdapter = (FrameAdapter) this.target;
                OnImageSelectedListener onImageSelectedListener = (OnImageSelectedListener) frameAdapter.listener;
                onImageSelectedListener.onImageSelected(((Frame) frameAdapter.items.get(this.position)).getImgUrl());
                return;
            }
            default: {
                SelectableAdapter selectableAdapter = (SelectableAdapter) this.target;
                // Both the old and the new position are notified, so the old row loses its
                // highlight and the new one gains it. For example, with row 2 selected, a tap on
                // row 5 rebinds rows 2 and 5 before the callback gets 5.
                int previousSelected = selectableAdapter.selectedPosition;
                selectableAdapter.selectedPosition = this.position;
                selectableAdapter.notifyItemChanged(previousSelected);
                selectableAdapter.notifyItemChanged(selectableAdapter.selectedPosition);
                FullscreenCallback callback = (FullscreenCallback) selectableAdapter.listener;
                int position = this.position;
                callback.invoke(Integer.valueOf(position));
            }
        }
    }

    public ClickActionListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.position = position;
    }
}
