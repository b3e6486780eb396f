/*
 * Binds a layout whose root ConstraintLayout holds one RecyclerView and declares no binding
 * variables. The public constructor maps the views into an array. The private constructor hands
 * the list to RecyclerBinding, clears the root's tag, tags the root with this binding and marks it
 * dirty. Because executeBindings only resets dirtyFlags to zero, a rebind changes no view.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;

public final class FiltersBinding extends RecyclerBinding {
    /**
     * Maps the filters_rv view id to slot 1 of the array filled by mapBindings. Slot 0 is the root
     * layout, as the private constructor's cast shows.
     */
    public static final SparseIntArray bindingIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        bindingIndexMap.put(R.id.filters_rv, 1);
    }

    public FiltersBinding(DataBindingComponent databindingcomponent, View view) {
        // Two slots: the root at 0 and the list at 1. A smaller count would leave no room for
        // index 1.
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 2, null, bindingIndexMap));
    }

    // Receives the views mapped once from the layout and hands them to the base binding.
    private FiltersBinding(DataBindingComponent databindingcomponent, View view, Object[] bindings) {
        super(databindingcomponent, view, (RecyclerView) bindings[1]);
        // Starts at -1, which reads as pending. invalidateAll then sets it to 1 and requests a
        // rebind.
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding, so the data binding library can find the binding
        // again from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing under the lock is the whole rebind, so hasPendingBindings reports false
            // afterwards.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called outside the synchronized block. It schedules executeBindings rather than running
        // it in place.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id and discards the value, since executeBindings reads no
        // variables.
        return true;
    }
}
