/*
 * Binds a payment status screen of ten view slots. The public constructor maps the views through
 * VIEW_ID_MAP, and the private constructor casts seven of them for the base binding: back icon,
 * header text, two bottom buttons, logo, list and separator. A synchronized dirty flag records
 * pending rebinds: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads
 * it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class PaymentStatusBinding3 extends PaymentStatusBase {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // The root ConstraintLayout is slot 0, so these ids take slots 1 to 9.
        VIEW_ID_MAP.put(R.id.back_hiv, 1);
        VIEW_ID_MAP.put(R.id.header_text_hptv, 2);
        VIEW_ID_MAP.put(R.id.payment_status_hppsv, 3);
        VIEW_ID_MAP.put(R.id.separator, 4);
        VIEW_ID_MAP.put(R.id.logo_hiv, 5);
        VIEW_ID_MAP.put(R.id.toolbar_barrier, 6);
        VIEW_ID_MAP.put(R.id.payment_status_rv, 7);
        VIEW_ID_MAP.put(R.id.hp_bottom_cta, 8);
        VIEW_ID_MAP.put(R.id.hp_bottom_second_cta, 9);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public PaymentStatusBinding3(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 must stay one above the highest slot, 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_ID_MAP));
    }

    // Views are looked up once and then handed to the base binding
    private PaymentStatusBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 6 are looked up but not passed on. The two buttons (8, 9) come before the
        // logo (5) because the base constructor expects that order.
        super(
                bindingComponent,
                root,
                ((HPImageView) bindings[1]),
                ((HPTextView) bindings[2]),
                ((MaterialButton) bindings[8]),
                ((MaterialButton) bindings[9]),
                ((HPImageView) bindings[5]),
                ((RecyclerView) bindings[7]),
                ((View) bindings[4]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Follows the tag clear on slot 0, so the root ends up tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Requested after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the lock that its writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
