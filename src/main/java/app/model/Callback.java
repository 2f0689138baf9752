/*
 * Two callbacks: one reports updated items across two EyeFragments, one delivers a binding's
 * result.
 */
package app.model;

import app.core.ItemNativeAdBinding;

import java.util.ArrayList;

public interface Callback {
    void onItemsUpdated(EyeFragment eyeFragment, int count, ArrayList items, EyeFragment otherFragment);

    void onSuccess(ItemNativeAdBinding itemNativeAdBinding, Object result);
}
