/*
 * Binds a ConstraintLayout-rooted layout for ShimmerCardBinding. VIEW_IDS assigns six ids to slots
 * 1 to 6, mapBindings collects the matching views from root into a seven-slot array, and the
 * private constructor casts slots from that array into the base arguments. The dirty flag set by
 * invalidateAll and cleared by executeBindings is the only binding state.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class FrequencyTagBinding extends ShimmerCardBinding {

    /**
     * These slot numbers index the array that mapBindings returns.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();

        VIEW_IDS.put(com.application.services.partner.R.id.cl_freq, 1);
        VIEW_IDS.put(com.application.services.partner.R.id.cv_freq_amount, 2);
        VIEW_IDS.put(com.application.services.partner.R.id.tv_freq_amount, 3);
        VIEW_IDS.put(com.application.services.partner.R.id.tv_tag, 4);
        VIEW_IDS.put(com.application.services.partner.R.id.shimmer_sfl, 5);
        VIEW_IDS.put(com.application.services.partner.R.id.title_v, 6);
    }

    /**
     * Holds -1 until the constructor calls invalidateAll; any nonzero value means pending.
     */
    public long dirtyFlags = -1;

    public FrequencyTagBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the ids at 1 to 6.
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    // Receives the views found under root, indexed as in VIEW_IDS
    private FrequencyTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base parameters: the layout (1), the card (2), the shimmer (5), then
        // the two text views (3, 4); a view of another type at those ids throws
        // ClassCastException.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[1],
                (MaterialCardView) bindings[2],
                (ShimmerFrameLayout) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to root after its plain tag is cleared.
        setRootTag(root);
        // Starts a first bind pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Locked so this write does not interleave with hasPendingBindings or executeBindings.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while dirtyFlags is nonzero, for example between invalidateAll and the next
     * executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are bound; every id is reported as accepted.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing dirtyFlags is the whole bind pass.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
