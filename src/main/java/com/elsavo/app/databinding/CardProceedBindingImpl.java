/*
 * Binds a card layout with an image, two text rows and a proceed button. Slots 1–5 come from the
 * id table and slot 0 is the ConstraintLayout root. Slots 2–5 go to the ButtonIconBinding
 * constructor in the order image, name, proceed button, subtitle. Construction leaves one pending
 * rebind, and executeBindings clears it without setting any view.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class CardProceedBindingImpl extends ButtonIconBinding  {

    public static final android.util.SparseIntArray viewIndices;
    public long mDirtyFlags = -1L;
    static {
        viewIndices = new android.util.SparseIntArray();
        viewIndices.put(R.id.card_image, 1);
        viewIndices.put(R.id.image_hpiv, 2);
        viewIndices.put(R.id.name_hitv, 3);
        viewIndices.put(R.id.subtitle_hitv, 4);
        viewIndices.put(R.id.proceed_btn_mb, 5);
    }

    public CardProceedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 for the root and 1–5 for the ids; a view missing from the layout
        // leaves its slot null, and that null is what the base constructor receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndices));
    }
    private CardProceedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
        );
        // The card view is only type-checked, it is not bound.
        com.google.android.material.card.MaterialCardView cardImage = (com.google.android.material.card.MaterialCardView) bindings[1];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll ran after the last executeBindings; for example, right
            // after construction the flag is 1, so this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
}
