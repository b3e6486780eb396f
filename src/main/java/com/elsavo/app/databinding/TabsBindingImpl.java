/*
 * Binds a tabbed panel layout with a header, a tab list, a product list and a primary action by
 * mapping its views once and passing six of them to the filter panel binding base. The array has
 * seven slots, with the root at 0 and the table ids at 1 to 6; slot 0 is not cast for the base,
 * but its tag is cleared. One dirty flag guarded by the instance lock signals a pending rebind.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.application.services.partner.R;

public final class TabsBindingImpl extends FilterPanelBinding {

    public long mDirtyFlags = -1L;
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.header_hitv, 1);
        viewIds.put(R.id.tabs_rv, 2);
        viewIds.put(R.id.products_rv, 3);
        viewIds.put(R.id.primary_cta_llc, 4);
        viewIds.put(R.id.primary_cta_hitv, 5);
        viewIds.put(R.id.primary_cta_icon_font_tv, 6);
    }
    public TabsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }
    private TabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the header, and slots 5, 6 and 4 are the action's text, icon font and layout;
        // slot 3 comes before slot 2, so the product list precedes the tab list.
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Runs after slot 0's tag is cleared and stores this binding on the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
