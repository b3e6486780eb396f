/*
 * Binds an outlet-details layout whose root ConstraintLayout contains a LinearLayoutCompat holding
 * an included contact layout. mapBindings fills an eight-slot array with the root, that container,
 * the included binding and five id-tagged views. The included binding is kept as contactBinding
 * and registered with setContainedBinding. invalidateAll, executeBindings, hasPendingBindings and
 * setLifecycleOwner all forward to it, while this binding itself tracks only one dirty flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class OutletDetailsBinding extends OutletContactsBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    public final IconTextsBinding contactBinding;
    public long dirtyFlags = -1;

    static {
        // The 8 matches the array size given to mapBindings. The include lives inside the view in
        // slot 1, and its binding is placed in slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(1, new String[]{"layout_outlet_item_contact"}, new int[]{2}, new int[]{R.layout.layout_outlet_item_contact});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.outlet_name_hitv, 3);
        VIEW_IDS.put(R.id.edit_outlet_hitv, 4);
        VIEW_IDS.put(R.id.outlet_address_hitv, 5);
        VIEW_IDS.put(R.id.separator1, 6);
        VIEW_IDS.put(R.id.email_hitv, 7);
    }

    public OutletDetailsBinding(DataBindingComponent dataBindingComponent, View view) {
        // INCLUDES is passed here, unlike the other bindings in this package, so the included
        // layout is bound during mapping.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, INCLUDES, VIEW_IDS));
    }

    // Views are mapped once and handed to this constructor.
    private OutletDetailsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The five id slots reach the parent in a different order: the container in slot 1, then
        // edit (4), email (7), address (5) and name (3).
        super(dataBindingComponent, view, (LinearLayoutCompat) bindings[1], (HPIconTextView) bindings[4], (HPIconTextView) bindings[7], (HPIconTextView) bindings[5], (HPIconTextView) bindings[3]);
        this.containerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contactBinding = (IconTextsBinding) bindings[2];
        // Links the child to this binding, so a rebind the child requests is routed through this
        // one.
        setContainedBinding(this.contactBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the included binding after clearing this one's flag, so nested views are refreshed
        // in the same pass.
        ViewDataBinding.executeBindingsOn(this.contactBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so a parent with a clear flag still reports pending work while
        // the included binding has any.
        if (this.contactBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Invalidates the child before requesting this rebind, so the next pass finds both dirty.
        this.contactBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout follows the same lifecycle.
        this.contactBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }
}
