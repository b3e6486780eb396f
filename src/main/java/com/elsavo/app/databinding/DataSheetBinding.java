/*
 * Binds a sheet layout whose eight slots (the root plus seven views with ids) are found once and
 * handed to the parent class as typed fields. The public constructor maps the views by id into an
 * array. The private constructor casts them, passes them on, tags the root and marks the binding
 * dirty. The dirty flag then drives hasPendingBindings; executeBindings clears it and
 * invalidateAll sets it again. No variables or observable fields are bound, so a rebind only
 * resets the flag.
 */
package com.elsavo.app.databinding;

import android.view.View;

public final class DataSheetBinding extends com.elsavo.app.databinding.CardListBinding  {

    /**
     * Maps each layout id to its slot in the bindings array; mapBindings keeps slot 0 for the
     * root, so these slots run from 1 to 7.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.transparent_top_view, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.cross_hiv, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.content_cl, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.heading_hitv, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.data_mcv, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.data_rv, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.primary_cta_mb, 7);
    }

    public DataSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots are the root plus the seven ids; null means the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DataSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: for example, slot 3
        // (content_cl) comes second and slot 1 (transparent_top_view) comes last. Each cast must
        // match the view's type in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2], (com.google.android.material.card.MaterialCardView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[6], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4], (com.google.android.material.button.MaterialButton) bindings[7], (android.view.View) bindings[1]);
        this.headerLayout.setTag(null);
        // Tags the root with this binding so that the binding can later be looked up from the
        // view.
        setRootTag(root);
        // The field initializer has already run after super, so this turns -1 into 1 and leaves a
        // bind pending until executeBindings runs.
        invalidateAll();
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * A non-zero value means a bind is pending; within this class it is read and written only
     * under synchronized(this).
     */
    public long mDirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // This binding has no variables, so every id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

        @Override
        public final boolean onFieldChange(int id, Object object, int fieldId) {
            return false;
        }
}
