/*
 * Binds the offer layout: mapBindings finds the root ConstraintLayout and three identified views,
 * and the private constructor passes the call-to-action text and the separator view to the base
 * binding. The layout has no variables or observed fields, so the dirty flag only records that a
 * first bind is owed, set by invalidateAll and cleared by executeBindings.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class OfferBinding2 extends DualViewBinding {

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Every bit is set at the start, so a bind reads as pending until executeBindings runs.
     */
    public long mDirtyFlags = -1;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Fills slots 1 to 3 of the four-slot array; slot 0 is the root.
        VIEWS_WITH_IDS.put(R.id.offer_hitv, 1);
        VIEWS_WITH_IDS.put(R.id.offer_cta_hitv, 2);
        VIEWS_WITH_IDS.put(R.id.separator_view, 3);
    }

    public OfferBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    // The layout's views are mapped once and shared by the base binding and this one.
    private OfferBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (HPIconTextView) bindings[2], (View) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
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
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Any id and value are accepted without being stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
