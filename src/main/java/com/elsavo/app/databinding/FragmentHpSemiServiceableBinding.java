/*
 * Binds the semi-serviceable fragment layout. Its root ConstraintLayout includes
 * view_hp_no_products_found, whose TwoTextBinding goes to the base binding with a header text, a
 * message text, a product RecyclerView and an HPRefreshView. The included binding is registered as
 * contained and follows this binding for invalidation, pending checks, the lifecycle owner and
 * execution. A change to its field 0 sets dirty bit 0x1; invalidateAll uses bit 0x2.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

public final class FragmentHpSemiServiceableBinding extends RefreshListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags = -1;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // Index 0 is the root itself, so the included layout sits directly under it. Its binding
        // fills slot 1, and slots 2 to 5 come from VIEWS_WITH_IDS, six slots in all.
        INCLUDES.setIncludes(0, new String[]{"view_hp_no_products_found"}, new int[]{1}, new int[]{R.layout.view_hp_no_products_found});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.semi_serviceable_swipe_layout, 2);
        VIEWS_WITH_IDS.put(R.id.semi_serviceable_msg_text_htv, 3);
        VIEWS_WITH_IDS.put(R.id.semi_serviceable_header_text_htv, 4);
        VIEWS_WITH_IDS.put(R.id.semi_serviceable_products_rv, 5);
    }

    public FragmentHpSemiServiceableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    // The layout's views are mapped once and shared by the base binding and this one.
    private FragmentHpSemiServiceableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, using slots 4, 3, 5, 2 and 1.
        super(bindingComponent, root, (HPTextView) bindings[4], (HPTextView) bindings[3], (RecyclerView) bindings[5], (HPRefreshView) bindings[2], (com.elsavo.app.hpuikit.databinding.TwoTextBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.setContainedBinding(this.emptyState);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 records a full invalidation; the empty-state binding is invalidated too so
            // its views rebind.
            this.mDirtyFlags = 2;
        }
        this.emptyState.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the empty-state binding counts as pending here, even when this binding's
        // own flags are zero.
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the empty-state binding the same lifecycle owner, so both bind under one
        // lifecycle.
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeEmptyState((com.elsavo.app.hpuikit.databinding.TwoTextBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeEmptyState(final com.elsavo.app.hpuikit.databinding.TwoTextBinding emptyState, final int fieldId) {
        switch (fieldId) {
            // Only field 0 of the empty-state binding sets bit 0x1 and asks the base for a rebind;
            // other ids are ignored.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.emptyState);
    }
}
