/*
 * Connects an offers-card layout to CardListBinding2's six view fields and keeps a dirty flag for
 * data binding's rebind cycle. mapBindings fills six slots, the private constructor casts each
 * slot and hands them up, and the public constructor then tags the root and calls invalidateAll.
 * Nothing is bound into the views, so executeBindings only resets dirtyFlags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class OffersCardBinding extends com.elsavo.app.databinding.CardListBinding2  {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.card_mcv, 1);
        viewIdIndices.put(R.id.heading_hitv, 2);
        viewIdIndices.put(R.id.heading_media_hpmv, 3);
        viewIdIndices.put(R.id.cta_hitv, 4);
        viewIdIndices.put(R.id.offers_rv, 5);
    }

    public long dirtyFlags = -1L;

    /**
     * @param bindingComponent the data binding component
     * @param root the root view of the layout
     */
    public OffersCardBinding(@androidx.annotation.NonNull final DataBindingComponent bindingComponent,
                    @androidx.annotation.NonNull final View root) {
        // 6 equals the five id slots plus slot 0, which is cast to LinearLayoutCompat and passed
        // as the second superclass argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdIndices));
        this.setRootTag(root);
        invalidateAll();
    }

    private OffersCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Every slot from 0 to 5 is passed up in the superclass's order. For example, cta_hitv
        // (slot 4) comes before heading_hitv (slot 2), and both are HPIconTextView, so a swap
        // would compile.
        super(bindingComponent, root, (MaterialCardView) bindings[1]
            , (LinearLayoutCompat) bindings[0]
            , (HPIconTextView) bindings[4]
            , (HPIconTextView) bindings[2]
            , (HPMediaView) bindings[3]
            , (RecyclerView) bindings[5]
            );
        // The tag is cleared through the superclass's layout field, which can only be reached once
        // the super call has returned.
        layout.setTag(null);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
            this.dirtyFlags = 0;
        }
    }

}
