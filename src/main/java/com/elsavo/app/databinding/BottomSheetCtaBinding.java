/*
 * Binds a bottom sheet to its base binding and keeps one dirty bit for rebinding; the sheet has a
 * header, a close icon, a description, and leave and stay buttons. The public constructor resolves
 * views through the static id table. The private constructor casts them into the base binding, and
 * invalidateAll then schedules the first rebind. There are no variables or observed fields, so
 * executeBindings only clears the flags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class BottomSheetCtaBinding extends OrderSummaryItemBinding {
    /**
     * Starts at -1, so every bit is set until the constructor's call to invalidateAll lowers it to
     * 0x1.
     */
    public long dirtyFlags = -1;

    /**
     * Maps each view id in the layout to its slot in the bindings array, with slot 0 left for the
     * root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.headerHtv, 1);
        viewIds.put(R.id.closeHiv, 2);
        viewIds.put(R.id.descriptionHtv, 3);
        viewIds.put(R.id.ctasCl, 4);
        viewIds.put(R.id.leaveCl, 5);
        viewIds.put(R.id.leaveHitv, 6);
        viewIds.put(R.id.stayCl, 7);
        viewIds.put(R.id.stayHitv, 8);
    }

    public BottomSheetCtaBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 9 slots: the root at slot 0 plus the eight ids in the table, numbered 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    // Views are collected once from the layout and then handed to the base binding.
    private BottomSheetCtaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (HPImageView) bindings[2],
                (HPTextView) bindings[3],
                (HPTextView) bindings[1],
                (ConstraintLayout) bindings[5],
                (HPIconTextView) bindings[6],
                (ConstraintLayout) bindings[7],
                (HPIconTextView) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because this layout tracks nothing else.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use, so a concurrent
            // write to the long is never seen half done.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Nothing is stored, and true is returned for any id and value.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is the whole pass, and hasPendingBindings
            // returns false afterwards.
            this.dirtyFlags = 0;
        }
    }
}
