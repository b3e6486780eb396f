/*
 * Wraps a label layout holding one label_tv text view and passes that view to TextViewBinding2.
 * mapBindings builds a two-slot array, and the slot-0 view is cast to LinearLayoutCompat and has
 * its tag cleared. The public constructor then registers the binding on the root and calls
 * invalidateAll. Binding only resets dirtyFlags, since no variable or observable field is read.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class LabelBinding extends com.elsavo.app.databinding.TextViewBinding2  {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.label_tv, 1);
    }

    /**
     * Inside this class the flag is read and written under synchronized(this): invalidateAll sets
     * it to 0x1, executeBindings clears it to 0, and hasPendingBindings reports any nonzero value.
     */
    public long dirtyFlags = -1L;

    /**
     * @param bindingComponent the data binding component
     * @param root the root view of the layout
     */
    public LabelBinding(@androidx.annotation.NonNull final DataBindingComponent bindingComponent,
                    @androidx.annotation.NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdIndices));
        this.setRootTag(root);
        invalidateAll();
    }

    private LabelBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (ZTextView) bindings[1]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind runs outside the synchronized block, so the lock is not held while the
        // rebind is scheduled.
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
