/*
 * Binds a shimmer loading layout by mapping its views once and handing three of them, the content
 * layout, the shimmer frame and the title text, to the loading binding base. A six-slot array is
 * filled from the view tree with the root at 0 and the five table ids at 1 to 5. One dirty flag,
 * guarded by the instance lock, records whether a rebind is pending.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.R;

public final class ShimmerBindingImpl extends ShimmerLoadingBinding {

    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets 1.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.content_cl, 1);
        viewIds.put(R.id.title_htv, 2);
        viewIds.put(R.id.shimmer_sfl, 3);
        viewIds.put(R.id.icon_hiv, 4);
        viewIds.put(R.id.title_v, 5);
    }
    public ShimmerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }
    private ShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base order: slot 1 is the content layout, slot 3 the shimmer frame and
        // slot 2 the title text.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared and stores this binding on the root view.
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
