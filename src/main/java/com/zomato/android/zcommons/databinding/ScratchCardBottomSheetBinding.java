/*
 * Concrete data binding for the scratch-card bottom sheet layout, with no binding variables or
 * expressions. The public constructor has ViewDataBinding.mapBindings fill a 30-slot array using
 * VIEW_ID_MAP. The private constructor then casts chosen slots into the base class's fields.
 * dirtyFlags, guarded by this, records whether a rebind is pending.
 */
package com.zomato.android.zcommons.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZScratchViewV2;

public final class ScratchCardBottomSheetBinding extends ScratchCardBaseBinding {
    /**
     * Maps each view id to its slot in the bound-view array. Slot 0 is not listed, and the
     * constructor reads it as the root ConstraintLayout. For example, R.id.button maps to 19, and
     * slot 19 is cast to ZButton and becomes the base button field.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.titleTop, 1);
        sparseIntArray.put(R.id.subtitleTop, 2);
        sparseIntArray.put(R.id.subtitle2Top, 3);
        sparseIntArray.put(R.id.cardBgImage, 4);
        sparseIntArray.put(R.id.cardView, 5);
        // Slots 6, 7, 22 and 25 are filled but never passed to the base class, so these four views
        // get no field.
        sparseIntArray.put(R.id.bottomBarier, 6);
        sparseIntArray.put(R.id.topBarrier, 7);
        sparseIntArray.put(R.id.scratchCardSnippet, 8);
        sparseIntArray.put(R.id.scratchview, 9);
        sparseIntArray.put(R.id.overlay_container, 10);
        sparseIntArray.put(R.id.overlayImage, 11);
        sparseIntArray.put(R.id.overlayTitle, 12);
        sparseIntArray.put(R.id.overlayTitle2, 13);
        sparseIntArray.put(R.id.tv_shimmer, 14);
        sparseIntArray.put(R.id.lottieAnimationView, 15);
        sparseIntArray.put(R.id.title, 16);
        sparseIntArray.put(R.id.subtitle, 17);
        sparseIntArray.put(R.id.subtitle2, 18);
        sparseIntArray.put(R.id.button, 19);
        sparseIntArray.put(R.id.closeButton, 20);
        sparseIntArray.put(R.id.closeButtonTop, 21);
        sparseIntArray.put(R.id.bottom_sheet_coordinator_layout, 22);
        sparseIntArray.put(R.id.bottom_card_view, 23);
        sparseIntArray.put(R.id.bottomsheet_title, 24);
        sparseIntArray.put(R.id.bottom_sheet_title_separator, 25);
        sparseIntArray.put(R.id.bottom_card_rv, 26);
        sparseIntArray.put(R.id.bottom_card_button_container, 27);
        sparseIntArray.put(R.id.bottom_card_button, 28);
        sparseIntArray.put(R.id.nitroOverlay, 29);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the -1 set during construction.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, executing bindings only clears the pending state.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so the scheduled pass sees pending work.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Every variable id is reported as accepted, and the value is not stored.
        return true;
    }

    public ScratchCardBottomSheetBinding(DataBindingComponent dataBindingComponent, View view) {
        // 30 is the slot count, one more than 29, the highest index in VIEW_ID_MAP.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 30, null, VIEW_ID_MAP));
    }

    private ScratchCardBottomSheetBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        super(dataBindingComponent, view, (ZButton) boundViews[28], (FrameLayout) boundViews[27], (RecyclerView) boundViews[26], (CardView) boundViews[23], (ZTextView) boundViews[24], (ZButton) boundViews[19], (ZRoundedImageView) boundViews[4], (CardView) boundViews[5], (ZIconFontTextView) boundViews[20], (ZIconFontTextView) boundViews[21], (ConstraintLayout) boundViews[0], (ZLottieAnimationView) boundViews[15], (BaseNitroOverlay) boundViews[29], (FrameLayout) boundViews[10], (ZRoundedImageView) boundViews[11], (ZTextView) boundViews[12], (ZTextView) boundViews[13], (FrameLayout) boundViews[8], (ZScratchViewV2) boundViews[9], (ZTextView) boundViews[17], (ZTextView) boundViews[18], (ZTextView) boundViews[3], (ZTextView) boundViews[2], (ZTextView) boundViews[16], (ZTextView) boundViews[1], (View) boundViews[14]);
        this.dirtyFlags = -1L;
        // Clears the root's layout tag, and setRootTag then stores this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // invalidateAll changes dirtyFlags from -1 to 1 and requests the first rebind.
        invalidateAll();
    }
}
