/*
 * Binds a screen with a RecyclerView and a back image inside a ConstraintLayout root. mapBindings
 * collects the two registered ids into a 3-slot array with no includes. The private constructor
 * passes all three slots to the superclass, clears the container tag and queues a first pass.
 * dirtyFlags holds the pending state: set to 1 by invalidateAll, cleared by executeBindings and
 * tested by hasPendingBindings.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class ReceiptSlipBinding extends ImageListBinding2
{
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;
    
    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.parchi_rv, 1);
        ReceiptSlipBinding.VIEWS_WITH_IDS.put(R.id.back_hiv, 2);
    }
    
    public ReceiptSlipBinding(final DataBindingComponent bindingComponent, final View root) {
        // Three slots: 0 for the root, 1 for parchi_rv and 2 for back_hiv.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }
    
    private ReceiptSlipBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Superclass order: back_hiv (2), parchi_rv (1), root (0).
        super(bindingComponent, root, (HPImageView)bindings[2], (RecyclerView)bindings[1], (ConstraintLayout)bindings[0]);
        // All bits set, then replaced with 1 by invalidateAll.
        this.dirtyFlags = -1L;
        this.container.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass.
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for every change.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Returns true for every variable id and keeps nothing.
        return true;
    }
}
