/*
 * Binds a layout whose root ConstraintLayout holds one TextView, tv_filter, and passes that view
 * to MessageTextBinding. Nothing is bound from variables, so the dirty flag only records whether a
 * rebind is pending.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

public final class FilterTextBinding extends MessageTextBinding {

    /**
     * tv_filter takes slot 1 after the root's slot 0, which gives the array size of 2 used in the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_filter, 1);
    }

    public FilterTextBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 2, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout.
    private FilterTextBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings) {
        super(paramDataBindingComponent, paramView, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's layout tag was cleared just above, and only then is this binding recorded on
        // the root.
        setRootTag(paramView);
        // Stores 1 in mDirtyFlags and asks the framework to schedule executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        return false;
    }

    @Override
    public final boolean setVariable(int paramInt, Object paramObject) {
        // Accepts any variable id without storing the value.
        return true;
    }
}
