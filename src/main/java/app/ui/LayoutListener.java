/*
 * Global-layout listener whose behaviour is picked by a type code. Type 0 sizes an EditActivity
 * overlay to match its content view, types 1 and 2 keep an open menu popup placed against its
 * anchor, and type 3 shows a spinner's popup. Any other code re-shows or dismisses a dropdown
 * depending on its anchor's visibility. The target is cast to the class each code expects, so a
 * wrong pairing throws ClassCastException on the first layout pass. Types 0 and 3 unregister
 * themselves after one pass, while the others keep running on every layout.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.garreza.cute.cam.activity.EditActivity;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.appcompat.widget.MenuPopupWindow;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Selects the branch in onGlobalLayout and must agree with the runtime class of target.
     */
    public final int type;
    public final Object target;

    public LayoutListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.type) {
            case 0:
                EditActivity editActivity = (EditActivity) this.target;
                // Read inside the layout callback so the content view has its laid-out size;
                // before the first layout both values would be 0.
                final int height = editActivity.getBinding().contentView.getHeight();
                final int width = editActivity.getBinding().contentView.getWidth();
                ViewGroup.LayoutParams layoutParams = editActivity.getBinding().overlayView.getLayoutParams();
                // getClass() acts as a null check, so missing layout params throw
                // NullPointerException here.
                layoutParams.getClass();
                // The overlay's params must be FrameLayout.LayoutParams or this cast throws.
                FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;
                frameParams.height = height;
                frameParams.width = width;
                Log.e("TAG", "onGlobalLayout: " + height);
                Log.e("TAG", "onGlobalLayout: " + width);
                // Setting the params again requests a layout with the copied size, e.g. a
                // 1080×1920 content view gives a 1080×1920 overlay.
                editActivity.getBinding().overlayView.setLayoutParams(frameParams);
                // Removed after the first pass, so later resizes of the content view are not
                // copied to the overlay.
                editActivity.getBinding().contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            case 1:
                menu.CascadingMenuPopup menuPopup = (menu.CascadingMenuPopup) this.target;
                View anchorView = menuPopup.shownAnchorView;
                // Only while isShowing() is true and the first entry's window is not modal: entries
                // are shown again if the anchor is still visible, otherwise the popup is dismissed.
                // An empty list changes nothing.
                if (menuPopup.isShowing()) {
                    ArrayList arrayList = menuPopup.showingMenus;
                    if (arrayList.size() > 0) {
                        if (((menu.CascadingMenuInfo) arrayList.get(0)).window.isModal()) {
                            return;
                        }
                        if (anchorView != null && anchorView.isShown()) {
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                ((menu.CascadingMenuInfo) it.next()).window.show();
                            }
                            return;
                        }
                        menuPopup.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                menu.StandardMenuPopup standardPopup = (menu.StandardMenuPopup) this.target;
                View shownAnchor = standardPopup.shownAnchorView;
                MenuPopupWindow popupWindow = standardPopup.popup;
                // Same rule as type 1 for a single window: nothing while modal, re-show while the
                // anchor is visible, otherwise dismiss.
                if (standardPopup.isShowing()) {
                    if (popupWindow.isModal()) {
                        return;
                    }
                    if (shownAnchor != null && shownAnchor.isShown()) {
                        popupWindow.show();
                        return;
                    } else {
                        standardPopup.dismiss();
                        return;
                    }
                }
                return;
            case 3:
                dropdown.PopupSpinner spinner = (dropdown.PopupSpinner) this.target;
                // The popup is shown only when the internal popup's isShowing() is false. The
                // listener is then removed, so this happens once.
                if (!spinner.getInternalPopup().isShowing()) {
                    spinner.popup.show(spinner.getTextDirection(), spinner.getTextAlignment());
                }
                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                // Removal runs whether or not the popup was shown above.
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            default:
                // Every type other than 0 to 3 lands here, so the target must be a DropdownPopup.
                dropdown.DropdownPopup dropdownPopup = (dropdown.DropdownPopup) this.target;
                View dropdownAnchor = dropdownPopup.anchor;
                // getGlobalVisibleRect fills visibleRect and returns false when the anchor is fully
                // clipped. The dropdown is then dismissed instead of shown.
                if (dropdownAnchor.isAttachedToWindow() && dropdownAnchor.getGlobalVisibleRect(dropdownPopup.visibleRect)) {
                    // Width is computed before each show, and this branch never unregisters, so it
                    // repeats on every layout pass.
                    dropdownPopup.computeContentWidth();
                    dropdownPopup.show();
                    return;
                } else {
                    dropdownPopup.dismiss();
                    return;
                }
        }
    }
}
