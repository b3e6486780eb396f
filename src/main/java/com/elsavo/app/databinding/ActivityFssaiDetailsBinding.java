/*
 * Wires a layout of sixteen views into the field slots of LoginFormBinding. The static table maps
 * fifteen view ids to slots 1–15. mapBindings fills a 16-slot array from the inflated tree, with
 * the root in slot 0. The private constructor casts each slot into the superclass constructor,
 * then tags the root and requests a first rebind. There are no variables or observed fields, so
 * the dirty flag only tracks whether a rebind pass is pending, and executeBindings just clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class ActivityFssaiDetailsBinding extends LoginFormBinding {
    /**
     * mapBindings reads this to place each view that has an id; an id not listed here gets no
     * slot.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a binding pass is pending; it is read and written only under this object's
     * lock.
     */
    public long mDirtyFlags;

    /**
     * Reports every variable id as accepted and discards the value, since this class stores
     * nothing for it.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These slot numbers are the indexes the private constructor reads. For example, et_fssai
        // goes to slot 10, which becomes the fifth view passed to the superclass.
        sparseIntArray.put(R.id.back_hiv, 1);
        sparseIntArray.put(R.id.header_text_hptv, 2);
        sparseIntArray.put(R.id.share_cart_htv, 3);
        sparseIntArray.put(R.id.title_hitv, 4);
        sparseIntArray.put(R.id.sub_title_hitv, 5);
        sparseIntArray.put(R.id.til_document, 6);
        sparseIntArray.put(R.id.et_document, 7);
        sparseIntArray.put(R.id.drop_down_iv, 8);
        sparseIntArray.put(R.id.til_fssai, 9);
        sparseIntArray.put(R.id.et_fssai, 10);
        sparseIntArray.put(R.id.tv_error_pan, 11);
        sparseIntArray.put(R.id.save_fssai_hitv, 12);
        sparseIntArray.put(R.id.progress, 13);
        sparseIntArray.put(R.id.complete_button, 14);
        sparseIntArray.put(R.id.secondary_hitv, 15);
    }

    public ActivityFssaiDetailsBinding(DataBindingComponent bindingComponent, View view) {
        // Size 16 is slot 0 for the root plus the fifteen ids; there are no included layouts,
        // hence null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, sViewsWithIds));
    }

    private ActivityFssaiDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the widget actually inflated for that id, or a ClassCastException
        // is thrown here.
        super(bindingComponent, view, (HPImageView) bindings[1], (MaterialButton) bindings[14], (AppCompatImageView) bindings[8], (TextInputEditText) bindings[7], (TextInputEditText) bindings[10], (HPTextView) bindings[2], (CircularProgressIndicator) bindings[13], (HPIconTextView) bindings[12], (HPIconTextView) bindings[15], (HPImageView) bindings[3], (HPIconTextView) bindings[5], (TextInputLayout) bindings[6], (TextInputLayout) bindings[9], (HPIconTextView) bindings[4], (HPIconTextView) bindings[11]);
        // All bits are set here until invalidateAll, two steps below, replaces the value with 1.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // The flag is set before requestRebind so the scheduled pass finds work pending.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No observable fields are registered, so any change notification is reported as not handled.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Only clears the flag; no view is written, because there are no expressions to evaluate.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
