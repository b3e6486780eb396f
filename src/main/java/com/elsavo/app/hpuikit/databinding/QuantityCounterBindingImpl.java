/*
 * Concrete binding for the quantity counter layout, built on ContainerBinding. mapBindings fills
 * ten slots, with the root ConstraintLayout in slot 0 and the nine ids of VIEW_INDICES in slots 1
 * to 9. Only slot 0 goes to the base constructor. Because nothing is bound from data, the dirty
 * flag only records whether a rebind is pending.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.databinding.ContainerBinding;
import com.elsavo.app.hpuikit.atom.HPEditText;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class QuantityCounterBindingImpl extends ContainerBinding {

    /**
     * Each id maps to the slot the constructor casts below, and slot 0 stays free for the root.
     */
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    static {
        VIEW_INDICES.put(R.id.active_state_cl, 1);
        VIEW_INDICES.put(R.id.minus_fl, 2);
        VIEW_INDICES.put(R.id.minus_hpiv, 3);
        VIEW_INDICES.put(R.id.input_et, 4);
        VIEW_INDICES.put(R.id.plus_fl, 5);
        VIEW_INDICES.put(R.id.plus_hpiv, 6);
        VIEW_INDICES.put(R.id.progress_bar, 7);
        VIEW_INDICES.put(R.id.ideal_state_cl, 8);
        VIEW_INDICES.put(R.id.ideal_state_hitv, 9);
    }

    /**
     * -1 sets every bit, so a rebind reads as pending at first; invalidateAll sets the flag to 1
     * and executeBindings sets it to 0.
     */
    public long dirtyFlags = -1;
    public QuantityCounterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_INDICES));
    }

    private QuantityCounterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);
        // Only the root layout is kept; the other views are just type-checked
        ConstraintLayout activeStateLayout = (ConstraintLayout) bindings[1];
        // A missing id leaves its slot null, which casts without error, so only a view of another
        // type makes construction fail.
        ConstraintLayout idealStateLayout = (ConstraintLayout) bindings[8];
        HPIconTextView idealStateText = (HPIconTextView) bindings[9];
        HPEditText inputText = (HPEditText) bindings[4];
        FrameLayout minusLayout = (FrameLayout) bindings[2];
        HPImageView minusIcon = (HPImageView) bindings[3];
        FrameLayout plusLayout = (FrameLayout) bindings[5];
        HPImageView plusIcon = (HPImageView) bindings[6];
        ProgressBar progressBar = (ProgressBar) bindings[7];
        // Clears rootLayout's plain tag before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps nothing, since executeBindings updates no views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
