/*
 * Keeps the page's root and its frAds FrameLayout together so the page code reaches both through
 * one object; nothing else from the layout is held here.
 */
package bindings;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of fragment_page1 that the onboarding page keeps. Fields are set only by the
 * constructor.
 */
public final class OnboardingFirstPageBinding {
    public final ConstraintLayout root;
    public final FrameLayout frAds;

    public OnboardingFirstPageBinding(final ConstraintLayout root, final FrameLayout frAds) {
        this.root = root;
        this.frAds = frAds;
    }
}
