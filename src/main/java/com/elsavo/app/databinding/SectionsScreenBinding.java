/*
 * Binds a screen of sections with a collapsing toolbar to CollapsibleSectionsBinding's fields.
 * Both the collapsing area and the toolbar contain an included layout, and each included binding
 * becomes a child of this one. Construction locates eleven slots, clears the binding tags on the
 * tagged views, registers both children and invalidates everything. Invalidation, pending checks,
 * the lifecycle owner and executeBindings all forward to both children, and onFieldChange maps a
 * change from either child to that child's own dirty bit, per the flag mapping.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.services.partner.R;

public final class SectionsScreenBinding extends CollapsibleSectionsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2, the CollapsingToolbarLayout, includes view_hp_ql_expanded_toolbar, whose binding
        // lands in slot 4. Slot 3, the Toolbar, includes view_hp_ql_collapsed_toolbar, whose
        // binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, new String[]{"view_hp_ql_expanded_toolbar"}, new int[]{4}, new int[]{R.layout.view_hp_ql_expanded_toolbar});
        sIncludes.setIncludes(3, new String[]{"view_hp_ql_collapsed_toolbar"}, new int[]{5}, new int[]{R.layout.view_hp_ql_collapsed_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views start at slot 6, because slots 1 to 3 hold tagged views and slots 4 and
        // 5 hold the included bindings.
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.rv_sections, 7);
        sViewsWithIds.put(R.id.bottom_container, 8);
        sViewsWithIds.put(R.id.bottom_mb, 9);
        sViewsWithIds.put(R.id.small_loader, 10);
    }

    public SectionsScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SectionsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is cast to ImageOverlayBinding and slot 5 to CartBarBinding, so those included
        // layouts must be bound by those classes or construction throws ClassCastException.
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.elsavo.app.databinding.CartBarBinding) bindings[5]
            , (com.elsavo.app.databinding.ImageOverlayBinding) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            );
        // Views found in slots 1 to 3 have their tags cleared, as the root's tag is below, so they
        // no longer carry a binding tag.
        this.coordinatorLayout.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        // initialize containing bindings
        setContainedBinding(this.cartBar);
        // Both children get this binding as parent before invalidateAll runs, so their rebind
        // requests go through it.
        setContainedBinding(this.imageOverlay);
        this.collapsingToolbarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; bits 0x1 and 0x2 record changes reported by the
                // two children.
                mDirtyFlags = 0x4L;
        }
        // Each child is invalidated as well, so the next pass rebinds all three bindings.
        imageOverlay.invalidateAll();
        cartBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked one after another once this binding's own flags are clear; the
        // first pending child makes the method return true.
        if (imageOverlay.hasPendingBindings()) {
            return true;
        }
        if (cartBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children receive the same owner, so their observations follow the same lifecycle as
        // this binding.
        imageOverlay.setLifecycleOwner(lifecycleOwner);
        cartBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the image overlay child and local field 1 is the cart bar; any other
        // localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return markDirty(fieldId);
            case 1 :
                return onChangeCartBar((com.elsavo.app.databinding.CartBarBinding) object, fieldId);
        }
        return false;
    }
    // change reported by the image overlay binding
    public boolean markDirty(int index) {
        // Only fieldId 0 sets bit 0x1. For example, fieldId 2 returns false and leaves mDirtyFlags
        // unchanged.
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartBar(com.elsavo.app.databinding.CartBarBinding CartBar, int fieldId) {
        // Follows the same rule as markDirty, but sets bit 0x2 for the cart bar child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, under a lock that guards only the
            // flag word.
            mDirtyFlags = 0;
        }
        // Children run in the same order that hasPendingBindings checks them: the image overlay
        // first, then the cart bar.
        executeBindingsOn(imageOverlay);
        executeBindingsOn(cartBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageOverlay
        flag 1 (0x2L): cartBar
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
