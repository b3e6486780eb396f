/*
 * Binds a toolbar by mapping its views once and passing nine of them, cast to their widget types,
 * to the base class. The dirty flag starts at -1 and is set to 1 by invalidateAll in the
 * constructor. executeBindings clears it, and hasPendingBindings reports whether it is nonzero. No
 * variable or observed field updates a view.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class SearchToolbarBinding extends CartBarBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.back_hiv, 1);
        VIEW_IDS.put(R.id.tv_title, 2);
        VIEW_IDS.put(R.id.search_mcv, 3);
        VIEW_IDS.put(R.id.search_hiv, 4);
        VIEW_IDS.put(R.id.cart_mcv, 5);
        VIEW_IDS.put(R.id.cart_icon_hpiv, 6);
        VIEW_IDS.put(R.id.cart_count_mcv, 7);
        VIEW_IDS.put(R.id.cart_count_hitv, 8);
    }

    /**
     * This initializer runs after the super constructor returns and before the rest of the
     * constructor body, so invalidateAll's 1 replaces this -1.
     */
    public long pendingToolbarFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingToolbarFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingToolbarFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public SearchToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots: the root at 0, plus the eight ids above at 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    // The views are mapped once and handed to the super constructor from this array
    private SearchToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as the ConstraintLayout. For example, R.id.tv_title maps to
        // 2, so bindings[2] becomes the ZTextView passed last.
        super(bindingComponent, root,
                (HPImageView) bindings[1],
                (HPIconTextView) bindings[8],
                (MaterialCardView) bindings[7],
                (HPImageView) bindings[6],
                (MaterialCardView) bindings[5],
                (ConstraintLayout) bindings[0],
                (ZIconFontTextView) bindings[4],
                (MaterialCardView) bindings[3],
                (ZTextView) bindings[2]);
        // rootLayout is inherited. Its tag is cleared after mapping, before setRootTag stores this
        // binding on the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingToolbarFlags = 1L;
        }
        requestRebind();
    }
}
