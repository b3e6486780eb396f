/*
 * Binds the nudge header layout by mapping its views once and passing them, cast to their types,
 * to the header binding base. The static table gives each view id an array slot, the public
 * constructor has the library fill an eight-slot array from the view tree, and the private one
 * casts each slot in the order the base expects. A single dirty flag, guarded by the instance
 * lock, tracks whether a rebind is pending: invalidating sets it and executing bindings clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NudgeHeaderBindingImpl extends HeaderCardBinding {

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.application.services.partner.R.id.header_title_htv, 1);
        viewIds.put(com.application.services.partner.R.id.header_subtitle_htv, 2);
        viewIds.put(com.application.services.partner.R.id.header_options_llc, 3);
        viewIds.put(com.application.services.partner.R.id.nudge_container_cl, 4);
        viewIds.put(com.application.services.partner.R.id.nudge_tag_triangle_hpiv, 5);
        viewIds.put(com.application.services.partner.R.id.nudge_cl, 6);
        viewIds.put(com.application.services.partner.R.id.nudge_tag_hitv, 7);
    }
    public NudgeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the root, and indices 1 to 7 come from the table; null means no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }
    private NudgeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[2]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[5]
            );
        // Clears the root's binding tag before setRootTag stores this binding on the root, so the
        // binding can later be looked up from that view.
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
            // Any nonzero value, including the initial -1, counts as pending until executeBindings
            // writes 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id and stores nothing.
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
