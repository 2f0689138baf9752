/*
 * Filter screen of the photo editor. It inflates a layout, checks that its required views exist,
 * and builds two horizontal lists: filter categories and filter previews rendered on a 100 px
 * thumbnail of bitmap. The native image-filter library renders both previews and the full-size
 * result from filter strings. Callers must set bitmap and hasPendingImage before the view is
 * created, because onViewCreated builds the lists only at that point. The seek bar re-renders with
 * names[0] as the filter string and scales[0] as the strength, and done passes the scaled
 * previewBitmap to the editor.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AlbumTypeAdapter;
import app.adapter.EffectsAdapter;
import app.callback.MultiSelectionCall;
import app.rating.ColorPalette;
import app.ui.BitmapCallback;
import app.ui.binding.FrameItemBinding;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.activity.EditActivity;
import com.garreza.cute.cam.model.FiltersTypeData;
import com.garreza.cute.cam.photoview.PhotoView;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.wysaid.nativePort.CGENativeLibrary;

public final class EffectFragment extends Fragment {
    public FrameItemBinding binding;
    /**
     * Full-size source image. The seek bar renders filters on it, and onViewCreated builds the
     * thumbnail from it.
     */
    public Bitmap bitmap;
    /**
     * Must be set before the view is created; when it is false, onViewCreated leaves both lists
     * without adapters.
     */
    public boolean hasPendingImage;
    /**
     * Single-slot holders that the seek bar listener reads and writes. scales[0] starts at 1.0,
     * which is full strength, and names[0] is the filter string passed to the native renderer.
     */
    public final float[] scales = new float[]{1.0F};
    public final String[] names = new String[]{""};
    /**
     * Latest rendered result. The seek bar replaces it, done scales it, and ImageTouchListener
     * shows it while the image is pressed.
     */
    public Bitmap previewBitmap;
    /**
     * Must be non-null before loadFilterPreviews runs or the seek bar moves, because both use it.
     */
    public PhotoView photoView;
    public EffectsAdapter adapter;
    // The strength of the chosen filter, 0 to 100; it follows scales[0].
    public SeekBar strengthBar;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.effectlayoutitem, container, false);
        // missingId always names the next view to be checked, so a failed lookup reports that
        // view. For example, with close_img and close_right_rl present but done_img absent, the
        // message names done_img.
        int missingId = R.id.close_img;

        if (ViewFinder.findChildViewById(R.id.close_img, root) != null) {
            missingId = R.id.close_right_rl;

            if (ViewFinder.findChildViewById(R.id.close_right_rl, root) != null) {
                missingId = R.id.done_img;

                if (ViewFinder.findChildViewById(R.id.done_img, root) != null) {
                    missingId = R.id.effectRcy;
                    RecyclerView effectList = ViewFinder.findChildViewById(R.id.effectRcy, root);

                    if (effectList != null) {
                        missingId = R.id.filterrcy_type;
                        RecyclerView typeList = ViewFinder.findChildViewById(R.id.filterrcy_type, root);

                        if (typeList != null) {
                            // close_img, close_right_rl and done_img are only checked for
                            // presence; the binding keeps the root and the two lists. root must be
                            // a ConstraintLayout or the cast throws.
                            ConstraintLayout layout = (ConstraintLayout) root;
                            binding = new FrameItemBinding(layout, effectList, typeList, 1);
                            return layout;
                        }
                    }
                }
            }
        }

        // On any missing view no binding is created.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Renders a preview per filter of a category on the thumbnail, off the main thread, then shows
     * them in the filter list with nothing selected.
     */
    public final void loadFilterPreviews(List<String> filters, Bitmap thumbnail) {
        // Rendering happens in this loop on the calling thread, one bitmap per filter at full
        // strength 1.0. Previews keep the order of filters, so each preview lines up with its
        // filter string.
        ArrayList previews = new ArrayList<>();
        for (String filter : filters) {
            previews.add(CGENativeLibrary.cgeFilterImage_MultipleEffects(thumbnail, filter, 1.0F));
        }
        // Posting runs the adapter update on photoView's thread, so the bitmaps and items lists
        // are swapped together before the redraw. photoView must be non-null.
        photoView.post(() -> {
            adapter.bitmaps = previews;
            adapter.items = filters;
            adapter.selectedPosition = 500;
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding together with the views it references. Any use of binding after this
        // point, and before the next onCreateView, fails with a null reference.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Done makes the filtered photo, at the editor's size, the edited image; close drops it.
        BitmapCallback result = new BitmapCallback((EditActivity) requireActivity());
        view.findViewById(R.id.close_img).setOnClickListener(v -> result.cancel());
        // Needs previewBitmap and the editor's currentBitmap to be set. The output takes
        // currentBitmap's width and height, so a 1080x1440 editor image gives a 1080x1440 result
        // whatever size previewBitmap has.
        view.findViewById(R.id.done_img).setOnClickListener(v -> result.onBitmapReady(Bitmap.createScaledBitmap(previewBitmap,
                result.activity.currentBitmap.getWidth(), result.activity.currentBitmap.getHeight(), true)));
        strengthBar = view.findViewById(R.id.filter_seek);
        // A user's move of the bar renders the chosen filter again on bitmap at that strength.
        strengthBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress changes made from code are ignored, so setting the bar programmatically
                // does not re-render.
                if (fromUser) {
                    // Converts progress to a fraction, so 40 becomes 0.4.
                    scales[0] = progress / 100F;
                    // Always renders from the untouched bitmap rather than the previous preview,
                    // so successive strengths do not stack.
                    previewBitmap = CGENativeLibrary.cgeFilterImage_MultipleEffects(bitmap, names[0], scales[0]);
                    photoView.setImageBitmap(previewBitmap);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        if (hasPendingImage) {
            Bitmap currentBitmap = bitmap;
            if (currentBitmap != null) {
                Bitmap.Config config = currentBitmap.getConfig();
                // The copy is used only for its width and height when sizing the thumbnail.
                Bitmap copy = currentBitmap.copy(config, true);
                // 100 px wide thumbnail with the original aspect ratio, used for the filter previews.
                Bitmap thumbnail = Bitmap.createScaledBitmap(currentBitmap, 100, copy.getHeight() * 100 / copy.getWidth(), true);
                ArrayList types = new ArrayList<>();
                // Each category list starts with "none", followed by that palette's filter
                // strings. The added numbers only set the initial capacity and do not limit the
                // list.
                Collection defaults = Collections.singletonList("none");
                String[] typeZeroFilters = ColorPalette.typeZeroFilters;
                ArrayList<String> typeZeroList = new ArrayList<>(defaults.size() + 12);
                typeZeroList.addAll(defaults);
                Collections.addAll(typeZeroList, typeZeroFilters);
                types.add(new FiltersTypeData("Type 0", typeZeroList));
                Collection defaults1 = Collections.singletonList("none");
                String[] typeOneFilters = ColorPalette.typeOneFilters;
                ArrayList<String> typeOneList = new ArrayList<>(defaults1.size() + 7);
                typeOneList.addAll(defaults1);
                Collections.addAll(typeOneList, typeOneFilters);
                types.add(new FiltersTypeData("Type 1", typeOneList));
                // secondList shows the categories and firstList shows the filter previews; both
                // scroll horizontally.
                binding.secondList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
                Context context = requireContext();
                AlbumTypeAdapter typeAdapter = new AlbumTypeAdapter(1);
                // The first category starts selected, which matches the previews built below from
                // types.get(0).
                typeAdapter.selectedIndex = 0;
                ArrayList typeItems = new ArrayList<>();
                typeAdapter.items = typeItems;
                typeAdapter.context = context;
                typeItems.clear();
                typeItems.addAll(types);
                binding.secondList.setAdapter(typeAdapter);
                typeAdapter.listener = new MultiSelectionCall(4, thumbnail, this);
                binding.firstList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
                ArrayList previews = new ArrayList<>();
                List<String> filters = ((FiltersTypeData) types.get(0)).getFilter();

                // The first category's previews render synchronously here, on the thread running
                // onViewCreated, before the list is shown.
                for (String filter : filters) {
                    previews.add(CGENativeLibrary.cgeFilterImage_MultipleEffects(thumbnail, filter, 1.0F));
                }

                Context effectsContext = requireContext();
                List<String> firstFilters = ((FiltersTypeData) types.get(0)).getFilter();
                EffectsAdapter effectsAdapter = new EffectsAdapter();
                // This is the same 500 start value that loadFilterPreviews sets when it swaps
                // categories.
                effectsAdapter.selectedPosition = 500;
                effectsAdapter.context = effectsContext;
                effectsAdapter.bitmaps = previews;
                effectsAdapter.items = firstFilters;
                adapter = effectsAdapter;
                binding.firstList.setAdapter(adapter);
                EffectsAdapter currentAdapter = adapter;
                if (currentAdapter != null) {
                    currentAdapter.listener = new MultiSelectionCall(this);
                }

            }
        }
    }
}
