/*
 * Lists camera filters, one per drawable, loading each drawable into the row image through Glide
 * with disk caching off and labelling it from names at the same index. The row whose index equals
 * the static CameraActivity.selectedFilter gets pink text and a selected background. Every other
 * row gets the default colours, because holders are reused. Each row view is wrapped in an
 * OnboardingPageBinding over three child views, and a NullPointerException naming the first child
 * that cannot be found is thrown instead. Clicks on the image go to a ClickActionListener holding
 * the position and this adapter.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.OnboardingPageBinding;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.activity.CameraActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public final class FilterAdapter extends RecyclerView.Adapter {


    public CameraActivity activity;
    public Context context;
    public ArrayList drawables;
    public ArrayList names;

    @Override
    public int getItemCount() {
        // The count comes from drawables, so names needs at least as many entries, or names.get(i)
        // throws IndexOutOfBoundsException.
        return this.drawables.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CameraFilterViewHolder cameraFilterViewHolder = (CameraFilterViewHolder) holder;
        // Calling getClass() throws a NullPointerException at once if the holder is null.
        cameraFilterViewHolder.getClass();
        Context context = this.context;

        RequestManager requestManager = Glide.with(context);
        Drawable drawable = (Drawable) drawables.get(i);
        requestManager.getClass();
        RequestBuilder requestBuilder = requestManager.load(drawable);
        RequestOptions options = new RequestOptions();
        // With NONE, Glide writes nothing to its disk cache for these loads; the same setting is
        // reused in the selected branch.
        DiskCacheStrategy cacheSetting = DiskCacheStrategy.NONE;
        RequestBuilder optionsBuilder = requestBuilder.apply(options.diskCacheStrategy(cacheSetting));
        ShapeableImageView imageView = cameraFilterViewHolder.binding.filterImage;
        View view = cameraFilterViewHolder.binding.filterContainer;
        optionsBuilder.into(imageView);
        TextView textView = cameraFilterViewHolder.binding.filterText;
        textView.setText("filter01");
        textView.setText((CharSequence) names.get(i));

        // The highlighted row is the one whose position equals the static CameraActivity.selectedFilter.
        if (CameraActivity.selectedFilter == i) {
            textView.setTextColor(context.getResources().getColor(R.color.pink));
            view.setBackgroundResource(R.drawable.camera_filter_selected_bg);

            RequestManager selectedManager = Glide.with(context);
            Drawable selectedDrawable = (Drawable) drawables.get(i);
            selectedManager.getClass();
            selectedManager.load(selectedDrawable)
                    .apply(new RequestOptions().diskCacheStrategy(cacheSetting))
                    .into(imageView);

        } else {
            // Both background and text colour are reset so a recycled holder that was once
            // selected loses its highlight.
            view.setBackground(null);
            textView.setTextColor(context.getResources().getColor(R.color.black));
        }
        imageView.setOnClickListener(new ClickActionListener(i, this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter_rec, viewGroup, false);
        // missingId always holds the id currently being looked up, so the exception names the
        // first absent child: if item_filter is found but item_filter_text is not, the message
        // names item_filter_text.
        int missingId = R.id.item_filter;


        final ShapeableImageView shapeableImageView = (ShapeableImageView) views.ViewFinder.findChildViewById(R.id.item_filter, view);
        if (shapeableImageView != null) {
            missingId = R.id.item_filter_text;
            final TextView textView = (TextView) views.ViewFinder.findChildViewById(R.id.item_filter_text, view);
            if (textView != null) {
                missingId = R.id.linearfullimg;
                final LinearLayout linearLayout = (LinearLayout) views.ViewFinder.findChildViewById(R.id.linearfullimg, view);
                if (linearLayout != null) {
                    // The layout's root itself must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    LinearLayout linearLayout2 = (LinearLayout) view;

                    OnboardingPageBinding onboardingPageBinding = new OnboardingPageBinding(linearLayout2, shapeableImageView, textView, linearLayout);
                    CameraFilterViewHolder cameraFilterViewHolder = new CameraFilterViewHolder(linearLayout2);
                    cameraFilterViewHolder.binding = onboardingPageBinding;
                    return cameraFilterViewHolder;
                }
            }
        }
        // If any of the three children is absent, no holder is made.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
