/*
 * Binds an inflated address form layout to typed view references and keeps one dirty flag that
 * records whether a binding pass is pending. The public constructor walks the view tree once
 * through mapBindings using ID_VIEW_MAP. The private constructor then casts the found views and
 * hands them to the superclass. No variables or observable fields are bound, so invalidateAll only
 * sets the flag and schedules a rebind, and executeBindings only clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class AddressFormBinding2 extends AddressEditBinding {
    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 is reserved for the root,
     * so the 28 ids fill slots 1 to 28.
     */
    public static final SparseIntArray ID_VIEW_MAP = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so a pass counts as pending even before the constructor
     * calls invalidateAll; 0 means nothing is pending.
     */
    public long mDirtyFlags = -1;

    static {
        ID_VIEW_MAP.put(R.id.close_hiv, 1);
        ID_VIEW_MAP.put(R.id.heading_hitv, 2);
        ID_VIEW_MAP.put(R.id.til_outlet_name, 3);
        ID_VIEW_MAP.put(R.id.et_outlet_name, 4);
        ID_VIEW_MAP.put(R.id.tv_error_outlet, 5);
        ID_VIEW_MAP.put(R.id.view_space_outlet, 6);
        ID_VIEW_MAP.put(R.id.til_address, 7);
        ID_VIEW_MAP.put(R.id.et_address, 8);
        ID_VIEW_MAP.put(R.id.tv_error_address, 9);
        ID_VIEW_MAP.put(R.id.view_space, 10);
        ID_VIEW_MAP.put(R.id.til_pincode, 11);
        ID_VIEW_MAP.put(R.id.et_pincode, 12);
        ID_VIEW_MAP.put(R.id.tv_error_pin, 13);
        ID_VIEW_MAP.put(R.id.view_space_pin, 14);
        ID_VIEW_MAP.put(R.id.floor_hitv, 15);
        ID_VIEW_MAP.put(R.id.floor_rv, 16);
        ID_VIEW_MAP.put(R.id.separator_barrier, 17);
        ID_VIEW_MAP.put(R.id.liftGp, 18);
        ID_VIEW_MAP.put(R.id.lift_hitv, 19);
        ID_VIEW_MAP.put(R.id.no_mcv, 20);
        ID_VIEW_MAP.put(R.id.no_hitv, 21);
        ID_VIEW_MAP.put(R.id.yes_mcv, 22);
        ID_VIEW_MAP.put(R.id.yes_hitv, 23);
        ID_VIEW_MAP.put(R.id.landmark_hitv, 24);
        ID_VIEW_MAP.put(R.id.til_landmark, 25);
        ID_VIEW_MAP.put(R.id.et_comment, 26);
        ID_VIEW_MAP.put(R.id.hp_ctas_cl_shadow, 27);
        ID_VIEW_MAP.put(R.id.okay_button, 28);
    }

    public AddressFormBinding2(DataBindingComponent bindingComponent, View root) {
        // 29 is the array size: 28 mapped ids plus the root in slot 0. For example, the view with
        // id et_address lands in bindings[8]. An id missing from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, ID_VIEW_MAP));
    }

    private AddressFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects, so a view of another type at that
        // id throws ClassCastException here.
        super(bindingComponent, root, (HPImageView) bindings[1], (TextInputEditText) bindings[8], (TextInputEditText) bindings[26], (TextInputEditText) bindings[4], (TextInputEditText) bindings[12], (RecyclerView) bindings[16], (HPIconTextView) bindings[2], (Group) bindings[18], (HPIconTextView) bindings[21], (MaterialCardView) bindings[20], (HPIconTextView) bindings[28], (TextInputLayout) bindings[3], (TextInputLayout) bindings[11], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[13], (View) bindings[6], (View) bindings[14], (HPIconTextView) bindings[23], (MaterialCardView) bindings[22]);
        ((NestedScrollView) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and ignores the value, since this binding holds no variable
        // fields to store it in.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
