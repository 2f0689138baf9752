package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FullscreenCallback;

import com.garreza.cute.cam.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import compat.ViewTransitionNames;
import compat.ViewTransitionRegistry;
import util.FragmentTransactions;

/**
 * One zoomable page per entry in imageUrls. Each entry must be a String, because it is cast when
 * bound.
 */
public final class FullscreenImageAdapter extends RecyclerView.Adapter {

    public final List imageUrls;
    public final boolean transitionEnabled;
    public final FullscreenCallback callback;

    public int transitionPosition;

    public FullscreenImageAdapter(ArrayList imageUrls, int transitionPosition, boolean transitionEnabled, FullscreenCallback callback) {
        super();
        // A null list is rejected here through getClass().
        imageUrls.getClass();
        this.imageUrls = imageUrls;
        this.transitionEnabled = transitionEnabled;
        this.callback = callback;
        this.transitionPosition = transitionPosition;
    }

    @Override
    public int getItemCount() {
        List list = this.imageUrls;

        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        FullscreenImageViewHolder fullscreenImageViewHolder = (FullscreenImageViewHolder) holder;
        fullscreenImageViewHolder.getClass();
        PhotoView photoView = fullscreenImageViewHolder.photoView;
        q5.l retriever = Glide.b(photoView.getContext());
        retriever.getClass();
        char[] utilChars = x5.n_2.a;
        Looper looper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        RequestManager requestManager;
        // Pick the request manager: application context off the main thread, otherwise the fragment or activity hosting the view
        if (looper != mainLooper) {
            requestManager = retriever.c(photoView.getContext().getApplicationContext());
        } else {
            x5.f_2.c(photoView.getContext(), "Unable to obtain a request manager for a view without a Context");
            Activity activity = q5.l.a(photoView.getContext());
            // If no Activity is found behind the view's context, the load uses the application
            // context and is not tied to any screen lifecycle.
            if (activity == null) {
                requestManager = retriever.c(photoView.getContext().getApplicationContext());
            } else if (activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                v.e_2 viewToFragment = retriever.b;
                // The view-to-fragment map is shared by the retriever. It is cleared before and
                // after the walk so it holds no views or fragments between binds.
                viewToFragment.clear();
                q5.l.b((List) fragmentActivity.d().c.f(), viewToFragment);
                View content = fragmentActivity.findViewById(android.R.id.content);
                Fragment fragment = null;
                // The walk goes up from photoView toward the content view. The first ancestor that
                // maps to a fragment wins, so the innermost fragment owns the request. The walk
                // also stops when a parent is not a View.
                for (View current = photoView; !current.equals(content); current = (View) current.getParent()) {
                    fragment = (Fragment) viewToFragment.get(current);
                    if (fragment != null || !(current.getParent() instanceof View)) {
                        break;
                    }
                }
                viewToFragment.clear();
                if (fragment != null) {
                    x5.f_2.c(fragment.getContext(),
                            "You cannot start a load on a fragment before it is attached or after it is destroyed");
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        requestManager = retriever.c(fragment.getContext().getApplicationContext());
                    } else {
                        if (fragment.getActivity() != null) {
                            retriever.c.b(fragment.getActivity());
                        }
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        Context context = fragment.getContext();
                        Glide glide = Glide.a(context.getApplicationContext());
                        requestManager = retriever.d.q(context, glide, fragment.getLifecycle(), childFragmentManager, fragment.isVisible());
                    }
                } else {
                    // When no fragment hosts the view, the request is scoped to the activity.
                    requestManager = retriever.d(fragmentActivity);
                }
            } else {
                requestManager = retriever.c(photoView.getContext().getApplicationContext());
            }
        }
        requestManager.j((String) this.imageUrls.get(i)).y(photoView);
        boolean enabled = this.transitionEnabled;

        // With transitionEnabled, every page is named "image_0". Otherwise only transitionPosition
        // gets a name built from its index and "image_".
        if (enabled) {
            WeakHashMap weakHashMap = ViewTransitionRegistry.viewMap;
            ViewTransitionNames.setTransitionName(photoView, "image_0");
        } else if (i == this.transitionPosition) {
            String transitionName = FragmentTransactions.combine(i, "image_");
            WeakHashMap weakHashMap = ViewTransitionRegistry.viewMap;
            ViewTransitionNames.setTransitionName(photoView, transitionName);
        } else {
            // Other pages have their name cleared, because a recycled PhotoView may still carry a
            // name from an earlier position.
            WeakHashMap weakHashMap = ViewTransitionRegistry.viewMap;
            ViewTransitionNames.setTransitionName(photoView, null);
        }
        photoView.setOnClickListener(new ClickActionListener(this, i, 3));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();

        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fullscreen_image, viewGroup, false);

        Objects.requireNonNull(inflate);
        return new FullscreenImageViewHolder(inflate);
    }

}
