/*
 * Binds a search panel with a heading, a close icon, a text field and a result list. The
 * constructor locates the root and five views by id, passes the root and three of those views to
 * SearchBinding, then calls invalidateAll once. The rebind that follows only clears the dirty
 * flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class SearchBarBinding extends SearchBinding {

    /**
     * Gives slots 1 to 5 by id. Slot 0 is the root, so the array has 6 entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.heading_hitv, 1);
        sViewsWithIds.put(R.id.cross_hiv, 2);
        sViewsWithIds.put(R.id.search_bar_mcv, 3);
        sViewsWithIds.put(R.id.search_outlet_et, 4);
        sViewsWithIds.put(R.id.zpl_rv, 5);
    }

    public long dirtyFlags = -1L;

    public SearchBarBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SearchBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself, slot 0, is passed as the first view. Slots 1 (heading_hitv) and 3
        // (search_bar_mcv) are located but not kept.
        super(bindingComponent, root, (ConstraintLayout) bindings[0]
            , (HPImageView) bindings[2]
            , (AppCompatEditText) bindings[4]
            , (RecyclerView) bindings[5]
            );
        // Clears the plain view tag of the container field before setRootTag tags the root with
        // this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Locked so this write cannot interleave with the reset in executeBindings or the
                // read in hasPendingBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values are applied, so a rebind only resets the flag to 0.
            dirtyFlags = 0;
        }
    }
}
