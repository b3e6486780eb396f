package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;

/**
 * Binding for fragment_hp_account: the account list (recycler_view). It has no variables or observers.
 */
public final class FragmentHpAccountBinding extends ItemsListBinding {

    public static final SparseIntArray viewIndexes;

    static {
        // The one id takes slot 1, with slot 0 reserved for the root.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.recycler_view, 1);
    }

    // fields
    public long dirtyFlags;

    // constructors
    public FragmentHpAccountBinding(DataBindingComponent bindingComponent, View root) {
        // The size 2 is the root plus recycler_view. A new id would need a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIndexes));
    }

    private FragmentHpAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a RecyclerView, or the cast fails at construction.
        super(bindingComponent, root, (RecyclerView) bindings[1]);

        // Set to -1 here, then lowered to 1 by invalidateAll.
        dirtyFlags = -1;

        ((android.widget.FrameLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // Requests the first rebind after the root is tagged.
        invalidateAll();
    }

    // methods
    @Override
    public final void invalidateAll() {
        synchronized ((Object) this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized ((Object) this) {
            // Pending from construction until executeBindings clears the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any variable id is accepted and the value is discarded.
        return true;
    }


    @Override
    public final void executeBindings() {
        // The rebind only clears the flag. No view state changes.
        synchronized ((Object) this) {
            dirtyFlags = 0;
        }
    }
}
