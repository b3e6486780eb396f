/*
 * Concrete binding for a rating item that looks up its views by id and passes three of them to the
 * MediaCardBinding2 constructor. Construction maps the views, clears the root tag, registers the
 * binding on the root and schedules a rebind; the flag methods then only track whether that
 * pending pass has run.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class RatingItemBinding2 extends MediaCardBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        // rating_hmv, rating_cl and rating_hitv take slots 1 to 3; slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rating_hmv, 1);
        sViewsWithIds.put(R.id.rating_cl, 2);
        sViewsWithIds.put(R.id.rating_hitv, 3);
    }

    public long mDirtyFlags = -1L;

    public RatingItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RatingItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (HPIconTextView) bindings[3]
                , (HPMediaView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        // Clears the tag the mapper read from rootLayout, a field the superclass constructor set,
        // so the view's tag is free afterwards.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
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
            mDirtyFlags = 0;
        }
    }
}
