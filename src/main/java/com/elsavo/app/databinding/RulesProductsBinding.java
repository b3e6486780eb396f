/*
 * Binds a screen layout with two RecyclerViews (rulesRv and productsRv), several static text views
 * and a proceed CTA. Sixteen slots (the root plus fifteen ids) are mapped once. The private
 * constructor casts eleven of them and passes them to the parent, then tags the root and leaves a
 * bind pending. The dirty flag is the only state: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.elsavo.app.databinding;

import android.view.View;

public final class RulesProductsBinding extends com.elsavo.app.databinding.StaticTextListBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 15 take the ids in the order listed; slot 0 is kept for the root, which is
        // why mapBindings is asked for 16 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.backHiv, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.headerTextHptv, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.subHeaderTextHptv, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.subHeaderRightTextHptv, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.headerShadow, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.middleContainerNsv, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.middleContainerCl, 7);
        sViewsWithIds.put(com.application.services.partner.R.id.rulesCl, 8);
        sViewsWithIds.put(com.application.services.partner.R.id.title3Hitv, 9);
        sViewsWithIds.put(com.application.services.partner.R.id.rulesRv, 10);
        sViewsWithIds.put(com.application.services.partner.R.id.headerHitv, 11);
        sViewsWithIds.put(com.application.services.partner.R.id.productsRv, 12);
        sViewsWithIds.put(com.application.services.partner.R.id.footerCl, 13);
        sViewsWithIds.put(com.application.services.partner.R.id.hpBottomCtaShadow, 14);
        sViewsWithIds.put(com.application.services.partner.R.id.proceedHitv, 15);
    }

    public RulesProductsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 slots are the 15 ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private RulesProductsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five arguments are StaticTextViews from slots 11, 2, 4, 3 and 9, in that order, and the
        // two RecyclerViews come from slots 12 (productsRv) and 10 (rulesRv). The order is fixed
        // by the parent constructor, so swapping two slots of the same type would still compile
        // but attach views to the wrong fields.
        super(bindingComponent, root, (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[13], (com.zomato.ui.atomiclib.atom.staticviews.StaticTextView) bindings[11], (com.zomato.ui.atomiclib.atom.staticviews.StaticTextView) bindings[2], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[15], (androidx.recyclerview.widget.RecyclerView) bindings[12], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (androidx.recyclerview.widget.RecyclerView) bindings[10], (com.zomato.ui.atomiclib.atom.staticviews.StaticTextView) bindings[4], (com.zomato.ui.atomiclib.atom.staticviews.StaticTextView) bindings[3], (com.zomato.ui.atomiclib.atom.staticviews.StaticTextView) bindings[9]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll sets the flag to 1 and requests a rebind, so executeBindings runs on a
        // later frame.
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
     * Starts at -1 from the initializer and is set to 1 by the constructor; 0 means bound, and any
     * other value means a bind is pending.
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
        boolean variableSet = true;
        return variableSet;
    }

        @Override
        public final boolean onFieldChange(int id, Object object, int fieldId) {
            // No observable fields are bound, so a change notification never requests a rebind.
            return false;
        }
}
