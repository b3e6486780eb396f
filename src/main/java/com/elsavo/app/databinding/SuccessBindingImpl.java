/*
 * Binds the success layout by mapping seven views once, root included, and handing them to the
 * media list binding base. The table assigns slots 1 to 6, the library fills the array from the
 * view tree, and the private constructor casts each slot in the base's parameter order. A dirty
 * flag under the instance lock tells whether a rebind is pending; the constructor's invalidateAll
 * raises it and executeBindings lowers it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.services.partner.R;

public final class SuccessBindingImpl extends MediaListBinding2 {

    public long mDirtyFlags = -1L;
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.container_top, 1);
        viewIds.put(R.id.media_hpmv, 2);
        viewIds.put(R.id.heading_hitv, 3);
        viewIds.put(R.id.container_bottom, 4);
        viewIds.put(R.id.products_rv, 5);
        viewIds.put(R.id.success_lottie_hpmv, 6);
    }
    public SuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the six table entries plus the root at 0; null means no included layouts
        // are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }
    private SuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is 4, 0, 1, 3, 2, 5, 6, so the bottom container comes before the root,
        // and the two media views sit in slots 2 and 6.
        super(bindingComponent, root
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[6]
            );
        this.rootLayout.setTag(null);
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
