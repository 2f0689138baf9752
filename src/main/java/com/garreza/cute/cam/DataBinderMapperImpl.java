/*
 * Maps the one data-binding layout here, shimmer_large_ads, to its generated binding and back.
 * getLayoutId turns a root view's tag string into the layout resource id. getDataBinder checks
 * that same tag, builds a ShimmerLargeAdsBinding, stores it on the view under R.id.dataBinding and
 * requests its first bind. collectDependencies gives the framework the library's base-adapter
 * mapper, so that mapper's bindings are found as well. The array overload and the BR name lookup
 * return fixed answers because the layout has one root and no variables.
 */
package com.garreza.cute.cam;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import support.TaskCallback;

import android.util.SparseIntArray;
import android.view.View;

import app.ui.binding.ShimmerLargeAdsBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {


    /**
     * Maps layout resource ids to the case numbers of the switch in getDataBinder, with the
     * shimmer layout as case 1; SparseIntArray.get returns 0 for a missing key, which the layoutId
     * > 0 test treats as no match.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.shimmer_large_ads, 1);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final List collectDependencies() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int viewLayoutId) {

        int layoutId = layoutIds.get(R.layout.shimmer_large_ads);

        if (layoutId > 0) {
            // A data-binding layout tags its root with a string such as
            // "layout/shimmer_large_ads_0", and that tag identifies the layout file.
            Object tag = view.getTag();
            if (tag == null) {
                // A null tag means the view did not come from a data-binding layout; after this
                // call the method falls through to return null.
                TaskCallback.fail("view must have a tag");
            } else {
                switch (layoutId) {
                    case (1) : {
                        if ("layout/shimmer_large_ads_0".equals(tag)) {
                            Object[] objs = new Object[1];

                            // استخراج جزئیات از view
                            ShimmerLargeAdsBinding.mapBindings(view, objs, true);

                            // پیدا کردن ShimmerFrameLayout
                            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) objs[0];

                            // ایجاد ShimmerLargeAdsBinding
                            ShimmerLargeAdsBinding holder = new ShimmerLargeAdsBinding(view, shimmerFrameLayout);
                            // All bits stay set while the child view is wired and the binding is
                            // attached to the root.
                            holder.dirtyFlags = -1L;
                            holder.shimmerView.setTag(null);
                            view.setTag(R.id.dataBinding, holder);

                            // تنظیم مقدار dirtyFlags به صورت thread-safe
                            synchronized (holder) {
                                // The write is made under the holder's monitor, and the value 1
                                // marks one pending pass before requestRebind asks for the bind.
                                holder.dirtyFlags = 1L;
                            }

                            // فراخوانی requestRebind()
                            holder.requestRebind();

                            return holder;
                        }
                        // Any other tag on a view claimed for this layout is rejected, and the
                        // message quotes the tag that was received.
                        throw new IllegalArgumentException("The tag for shimmer_large_ads is invalid. Received: " + tag);
                    }
                }
            }
        }
        return null;
    }

    /** Every layout here has one root view. */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Mirrors the tag check in getDataBinder: only the exact string
        // "layout/shimmer_large_ads_0" gives the layout id, and any other tag, including null,
        // gives 0.
        return "layout/shimmer_large_ads_0".equals(tag) ? R.layout.shimmer_large_ads : 0;
    }

    /** The layout has no variables, so only the "all" id is known. */
    @Override
    public final String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
