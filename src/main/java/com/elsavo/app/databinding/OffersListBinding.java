/*
 * Concrete binding for an offers card. The root MaterialCardView and three id-mapped views (a
 * container, the offers list and a counter text) are read into an array and handed to
 * ProductsListBaseBinding. After that the root is tagged and a bind cycle with no variables
 * starts.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class OffersListBinding extends ProductsListBaseBinding {
    public static final SparseIntArray viewIdIndexes;
    public long mDirtyFlags;

    static {
        viewIdIndexes = new SparseIntArray();
        // The values are array slots: container_cl goes to 1, offers_rv to 2 and counter_hitv to
        // 3, and slot 0 is the card root.
        viewIdIndexes.put(R.id.container_cl, 1);
        viewIdIndexes.put(R.id.offers_rv, 2);
        viewIdIndexes.put(R.id.counter_hitv, 3);
    }

    public OffersListBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdIndexes));
    }

    private OffersListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The superclass order is container (1), counter (3), card (0), list (2).
        super(component, root, (ConstraintLayout) bindings[1], (HPIconTextView) bindings[3], (MaterialCardView) bindings[0], (RecyclerView) bindings[2]);
        this.mDirtyFlags = -1;
        // Clears the tag of the superclass's card view, then stores this binding as the root's
        // tag.
        card.setTag(null);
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
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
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
