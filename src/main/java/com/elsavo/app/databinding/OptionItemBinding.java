/*
 * Binds one option row of seven view slots that holds a name and a check box or a radio button.
 * The public constructor maps the views by VIEW_ID_MAP, and the private one hands six of them,
 * including the root, to the base binding. A dirty flag, set by invalidateAll and cleared by
 * executeBindings, is the only state.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class OptionItemBinding extends SelectionRowBinding {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // The root LinearLayoutCompat takes slot 0, so these ids fill slots 1 to 6.
        VIEW_ID_MAP.put(R.id.content_cl, 1);
        VIEW_ID_MAP.put(R.id.option_name_hitv, 2);
        VIEW_ID_MAP.put(R.id.button_left_barrier, 3);
        VIEW_ID_MAP.put(R.id.checkbox_mcb, 4);
        VIEW_ID_MAP.put(R.id.radio_button_mrb, 5);
        VIEW_ID_MAP.put(R.id.bottom_separator, 6);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public OptionItemBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is one above the highest slot, 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_ID_MAP));
    }

    // Views are looked up once and then handed to the base binding
    private OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is looked up but not passed on. Unlike the other views, the root in slot 0 is
        // handed to the base as a view.
        super(
                bindingComponent,
                root,
                ((View) bindings[6]),
                ((MaterialCheckBox) bindings[4]),
                ((LinearLayoutCompat) bindings[0]),
                ((ConstraintLayout) bindings[1]),
                ((HPIconTextView) bindings[2]),
                ((MaterialRadioButton) bindings[5]));
        // The tag is cleared through the inherited container field rather than through the
        // bindings array.
        this.container.setTag(null);
        // Runs after the tag clear, so the root keeps a tag that points to this binding.
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the -1 start value, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
