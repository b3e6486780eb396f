/*
 * Concrete binding for the PIN dialog layout. mapBindings fills nineteen slots, with the root
 * RelativeLayout in slot 0 and the eighteen ids of VIEW_INDICES in slots 1 to 18. The private
 * constructor passes fifteen of those slots to the base fields, while four views get only a local
 * cast and are not kept. Nothing is bound, so the dirty flag only marks a pending rebind.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPStickyNestedScrollView;

public final class PinCodeDialogBindingImpl extends PinCodeDialogBinding {

    /**
     * Slot 1, middle_container, is the scroll view cast below, while slot 2, middle_cl, becomes
     * middleContainer.
     */
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    static {
        VIEW_INDICES.put(R.id.middle_container, 1);
        VIEW_INDICES.put(R.id.middle_cl, 2);
        VIEW_INDICES.put(R.id.header_cl, 3);
        VIEW_INDICES.put(R.id.header_htv, 4);
        VIEW_INDICES.put(R.id.separator, 5);
        VIEW_INDICES.put(R.id.icon_hiv, 6);
        VIEW_INDICES.put(R.id.description_htv, 7);
        VIEW_INDICES.put(R.id.sub_header_one_htv, 8);
        VIEW_INDICES.put(R.id.sub_header_two_htv, 9);
        VIEW_INDICES.put(R.id.pincode_tooltip_view, 10);
        VIEW_INDICES.put(R.id.pin_til, 11);
        VIEW_INDICES.put(R.id.pin_tiet, 12);
        VIEW_INDICES.put(R.id.pin_error_actv, 13);
        VIEW_INDICES.put(R.id.hp_ctas_cl_shadow, 14);
        VIEW_INDICES.put(R.id.ctas_cv, 15);
        VIEW_INDICES.put(R.id.cancel_htv, 16);
        VIEW_INDICES.put(R.id.ok_htv, 17);
        VIEW_INDICES.put(R.id.progress_bar, 18);
    }

    /**
     * -1 sets every bit, so a rebind reads as pending until invalidateAll sets the flag to 1 and
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1;
    public PinCodeDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is the root plus the eighteen mapped ids, so an id with a higher slot requires
        // raising this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, VIEW_INDICES));
    }
    private PinCodeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, cancelButton
        // is slot 16, okButton is slot 17, and container is the root in slot 0.
        super(bindingComponent, root
            , (HPTextView) bindings[16]
            , (HPTextView) bindings[7]
            , (ConstraintLayout) bindings[3]
            , (HPTextView) bindings[4]
            , (HPImageView) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (HPTextView) bindings[17]
            , (AppCompatTextView) bindings[13]
            , (TextInputEditText) bindings[12]
            , (HPTextInputLayout) bindings[11]
            , (View) bindings[10]
            , (ProgressBar) bindings[18]
            , (HPTextView) bindings[8]
            , (HPTextView) bindings[9]
            , (RelativeLayout) bindings[0]
            );
        // These four casts keep nothing but throw ClassCastException if a view with that id has
        // another type; a missing id leaves null, which casts without error.
        CardView ctasCard = (CardView) bindings[15];
        View ctasShadow = (View) bindings[14];
        HPStickyNestedScrollView middleScrollView = (HPStickyNestedScrollView) bindings[1];
        View separator = (View) bindings[5];
        // container is the root, so this clears the root's plain tag before setRootTag attaches
        // this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
