/*
 * Binds an image-and-text banner layout. It maps the card, background image, heading, subheading
 * and foreground image ids, plus the root, into a six-slot array and passes those views to
 * CardHeaderBinding in that class's parameter order. With no variables or observables, its
 * lifecycle is one dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageTextBannerBinding extends CardHeaderBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.image_text_banner_mcv, 1);
        VIEW_IDS.put(R.id.image_text_banner_bg_image_hpiv, 2);
        VIEW_IDS.put(R.id.image_text_banner_heading_hitv, 3);
        VIEW_IDS.put(R.id.image_text_banner_subheading_hitv, 4);
        VIEW_IDS.put(R.id.image_text_banner_foreground_image_hpiv, 5);
    }

    public ImageTextBannerBinding(DataBindingComponent dataBindingComponent, View view) {
        // Uses six slots: 0 for the root and 1 to 5 for the ids registered in VIEW_IDS.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, VIEW_IDS));
    }

    // Views are mapped once and handed to this constructor.
    private ImageTextBannerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Argument order follows the parent constructor, not the slot numbers. The background
        // image in slot 2 goes first, the foreground image in slot 5 second, and the root
        // ConstraintLayout in slot 0 last. Changing VIEW_IDS means updating these indexes and
        // casts together.
        super(dataBindingComponent, view, (HPImageView) bindings[2], (HPImageView) bindings[5], (HPIconTextView) bindings[3], (MaterialCardView) bindings[1], (HPIconTextView) bindings[4], (ConstraintLayout) bindings[0]);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work for any nonzero flag, such as the 1 that invalidateAll sets.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Runs after the lock is released and schedules executeBindings rather than running it
        // inline.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false because no observable is registered, so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }
}
