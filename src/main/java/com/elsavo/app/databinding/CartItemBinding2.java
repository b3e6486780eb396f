/*
 * Binds a cart item sheet layout to typed view references for its superclass and tracks pending
 * bindings with one dirty flag. Views are found once by id. The root's tag is then cleared and the
 * binding recorded on it. Finally invalidateAll schedules a pass whose executeBindings only resets
 * the flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPCartAcceptItemView;
import com.elsavo.app.hpuikit.molecule.HPCartRemoveItemView;

public final class CartItemBinding2 extends CartItemBinding {
    public static final SparseIntArray ID_VIEW_MAP = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        ID_VIEW_MAP.put(R.id.header_cl, 1);
        ID_VIEW_MAP.put(R.id.header_hiv, 2);
        ID_VIEW_MAP.put(R.id.header_htv, 3);
        ID_VIEW_MAP.put(R.id.sub_header_htv, 4);
        ID_VIEW_MAP.put(R.id.separator0, 5);
        ID_VIEW_MAP.put(R.id.space0, 6);
        ID_VIEW_MAP.put(R.id.close_hiv, 7);
        ID_VIEW_MAP.put(R.id.cart_item_rv, 8);
        ID_VIEW_MAP.put(R.id.view_down_shadow, 9);
        ID_VIEW_MAP.put(R.id.bottom_ctas_cv, 10);
        ID_VIEW_MAP.put(R.id.remove_item_hpcriv, 11);
        ID_VIEW_MAP.put(R.id.accept_item_hpcaiv, 12);
    }

    public CartItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 13 slots: 12 mapped ids plus the root at 0. The superclass arguments are not in slot
        // order; the first one is bindings[12], the accept item view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, ID_VIEW_MAP));
    }

    private CartItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (HPCartAcceptItemView) bindings[12], (CardView) bindings[10], (RecyclerView) bindings[8], (HPImageView) bindings[7], (ConstraintLayout) bindings[1], (HPImageView) bindings[2], (HPIconTextView) bindings[3], (HPCartRemoveItemView) bindings[11], (View) bindings[5], (Space) bindings[6], (HPIconTextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // The root's tag is cleared first so that setRootTag can store this binding on the view,
        // and later lookups from the view find the binding.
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
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // check that races a rebind sees a consistent value.
            if (this.mDirtyFlags != 0) {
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
        // Returns false for any field change, because this binding registers no observable fields
        // to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
