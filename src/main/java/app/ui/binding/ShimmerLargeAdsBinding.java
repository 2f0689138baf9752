/*
 * A data-binding class for the large shimmer ad placeholder that binds no variables, so its only
 * state is dirtyFlags. invalidateAll sets the flag and asks for a rebind. The framework then runs
 * executeBindings, which clears the flag, and hasPendingBindings reports whether that has
 * happened. Every read and write of the flag takes the object's lock.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * LanguageBinding holds one of these as shimmerAds, and shimmerView is its ShimmerFrameLayout.
 */
public final class ShimmerLargeAdsBinding extends ViewDataBinding {

    public static final int VIEW_TYPE = 0;

    public final ShimmerFrameLayout shimmerView;

    /**
     * Nonzero while a rebind is due: 1 after invalidateAll, back to 0 once the bindings ran.
     */
    public long dirtyFlags;

    public ShimmerLargeAdsBinding(final View view, final ShimmerFrameLayout shimmerView) {
        // No binding component is passed, and the 0 means no local observable fields are tracked.
        super((Object) null, view, 0);
        this.shimmerView = shimmerView;
    }

    /** Fills bindings with the bound views under root; slot 0 is the tagged root itself. */
    public static void mapBindings(View root, Object[] bindings, boolean isRoot) {
        // Delegates to ViewDataBinding.mapBindings with no include or view-id tables, then copies
        // that many results into the caller's array.
        Object[] found = mapBindings(null, root, bindings.length, null, null);
        System.arraycopy(found, 0, bindings, 0, bindings.length);
    }

    @Override
    public void requestRebind() {
        // Only delegates, leaving the framework to schedule executeBindings.
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /** The layout has no variables. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, telling the caller that nothing was applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; clearing the flag is what makes hasPendingBindings turn false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

}
