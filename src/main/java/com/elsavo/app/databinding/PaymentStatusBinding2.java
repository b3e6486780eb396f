/*
 * Binds the payment status screen layout to the back image, cart item list, and header and
 * sub-header texts that its superclass holds. The constructor locates views by id, clears the root
 * tag, records this binding on the root and requests the first pass. Later passes only reset the
 * dirty flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class PaymentStatusBinding2 extends SimpleListBinding {
    public static final SparseIntArray ID_VIEW_MAP = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        ID_VIEW_MAP.put(R.id.back_hiv, 1);
        ID_VIEW_MAP.put(R.id.header_text_hptv, 2);
        ID_VIEW_MAP.put(R.id.sub_header_text_hptv, 3);
        ID_VIEW_MAP.put(R.id.payment_status_hppsv, 4);
        ID_VIEW_MAP.put(R.id.separator, 5);
        ID_VIEW_MAP.put(R.id.cart_item_rv, 6);
    }

    public PaymentStatusBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six ids. payment_status_hppsv at 4 and separator at 5 are
        // found but not passed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, ID_VIEW_MAP));
    }

    private PaymentStatusBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order rather than slot order, so bindings[6], the list,
        // comes second.
        super(bindingComponent, root, (HPImageView) bindings[1], (RecyclerView) bindings[6], (HPTextView) bindings[2], (HPTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        // Requests the first pass only after the root carries this binding, so the scheduled pass
        // runs against a fully registered binding.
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
                // Reads the flag under the same lock that guards its writes.
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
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
