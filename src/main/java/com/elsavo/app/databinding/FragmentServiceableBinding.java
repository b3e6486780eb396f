/*
 * Binds a sixteen-slot layout to HomeToolbarBinding, including two nested bindings built from
 * included layouts inside the AppBarLayout. The constructor maps views and includes, registers
 * both nested bindings as children, then tags the root and invalidates. Invalidation, pending
 * checks, the lifecycle owner and execution are each forwarded to both children. onFieldChange
 * lets a change in either child set its own dirty bit here, and returning true makes this binding
 * rebind as well.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.application.services.partner.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;
import com.elsavo.app.v2.utilities.orderdeliverystatus.HPOrderDeliveryStatusAeroBarView;
import com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetView;

public final class FragmentServiceableBinding extends HomeToolbarBinding {
    /**
     * Describes which included layouts live inside which slot.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        // Sixteen entries, matching the slot count passed to mapBindings.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes = includes;
        // Inside slot 1, the AppBarLayout, the view_hp_toolbar_v2 include fills slot 2 and
        // view_hp_search_bar fills slot 3. The constructor casts slot 2 to AppModeBinding and slot
        // 3 to ItemLayoutBindingBase.
        includes.setIncludes(1, new String[]{"view_hp_toolbar_v2", "view_hp_search_bar"}, new int[]{2, 3}, new int[]{R.layout.view_hp_toolbar_v2, R.layout.view_hp_search_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Id slots start at 4 because slot 0 is the root, slot 1 the app bar, and slots 2–3 the
        // includes.
        sparseIntArray.put(R.id.content_coordinator_layout, 4);
        sparseIntArray.put(R.id.swipe_layout_sv, 5);
        sparseIntArray.put(R.id.home_rv, 6);
        sparseIntArray.put(R.id.invalid_state_llc, 7);
        sparseIntArray.put(R.id.invalid_state_hpiv, 8);
        sparseIntArray.put(R.id.invalid_state_header_hitv, 9);
        sparseIntArray.put(R.id.invalid_state_sub_header_hitv, 10);
        sparseIntArray.put(R.id.app_update_widget_view, 11);
        sparseIntArray.put(R.id.small_loader, 12);
        sparseIntArray.put(R.id.aero_bar, 13);
        sparseIntArray.put(R.id.fab_mcv, 14);
        sparseIntArray.put(R.id.fab_bg_hiv, 15);
    }

    public FragmentServiceableBinding(DataBindingComponent bindingComponent, View view) {
        // Passing sIncludes makes mapBindings create bindings for the included layouts in their
        // slots.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private FragmentServiceableBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 2 and 3 hold bindings rather than views, which is why they are cast to binding
        // types.
        super(bindingComponent, view, (HPOrderDeliveryStatusAeroBarView) bindings[13], (AppBarLayout) bindings[1], (HPAppUpdateWidgetView) bindings[11], (HPImageView) bindings[15], (MaterialCardView) bindings[14], (RecyclerView) bindings[6], (HPIconTextView) bindings[9], (HPImageView) bindings[8], (LinearLayoutCompat) bindings[7], (HPIconTextView) bindings[10], (ItemLayoutBindingBase) bindings[3], (LottieAnimationView) bindings[12], (HPRefreshView) bindings[5], (AppModeBinding) bindings[2]);
        this.mDirtyFlags = -1;
        // The app bar and the root each lose the tag used to locate them during mapping.
        this.appBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding the parent of each child, so child rebinds are coordinated through
        // it.
        setContainedBinding(this.loaderBinding);
        setContainedBinding(this.itemLayout);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The children are given the same owner this binding receives.
        super.setLifecycleOwner(lifecycleOwner);
        this.itemLayout.setLifecycleOwner(lifecycleOwner);
        this.loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-refresh bit, separate from bits 1 and 2, which child changes set.
            this.mDirtyFlags = 4;
        }
        // The children are invalidated too, so a full refresh reaches every nested view.
        this.itemLayout.invalidateAll();
        this.loaderBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // The lock is released before the children are queried; each child checks its own state.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here.
        if (this.itemLayout.hasPendingBindings()) {
            return true;
        }
        if (this.loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Field 0 is toolbarBinding, field 1 is loaderBinding.
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Field id 0 is cast to AppModeBinding and handled by onChangeToolbarBinding. Id 1 is cast
        // to ItemLayoutBindingBase. Any other id is not handled.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            ItemLayoutBindingBase binding = (ItemLayoutBindingBase) obj;
            // Only property id 0 marks this binding dirty. For example, a notification for field 1
            // with property 0 turns flags 4 into 6.
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                // Bit 2 records a change from the id-1 child.
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        AppModeBinding binding = (AppModeBinding) obj;
        // Applies the same rule to id 0, using bit 1.
        return onChangeToolbarBinding(i2);
    }

    /**
     * Sets bit 1 for property id 0 and returns true so a rebind follows; other property ids are
     * ignored.
     */
    public boolean onChangeToolbarBinding(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // This binding's own flags are cleared first, then each child runs its own pending
            // bindings.
            this.mDirtyFlags = 0;
        }
        // Runs the nested bindings so their views update within this pass, item layout first and
        // loader second.
        ViewDataBinding.executeBindingsOn(this.itemLayout);
        ViewDataBinding.executeBindingsOn(this.loaderBinding);
    }
}
