/*
 * Binds a layout with the ids back_hiv, search_cv, search_icon, edit_text_search, clearSearch,
 * products_rv and tv_city to the fields of HeaderCardBinding2. mapBindings fills an eight-slot
 * array with the root at slot 0. The private constructor passes five mapped views to the base and
 * type-checks back_hiv and edit_text_search. It then clears the root's layout tag and tags the
 * root with this binding. With no variables, executeBindings just zeroes the dirty flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class SearchProductsBinding2 extends HeaderCardBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.back_hiv, 1);
        sViewsWithIds.put(R.id.search_cv, 2);
        sViewsWithIds.put(R.id.search_icon, 3);
        sViewsWithIds.put(R.id.edit_text_search, 4);
        sViewsWithIds.put(R.id.clearSearch, 5);
        sViewsWithIds.put(R.id.products_rv, 6);
        sViewsWithIds.put(R.id.tv_city, 7);
    }

    public SearchProductsBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SearchProductsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order: clearSearch (5), products_rv (6), search_cv (2, a CardView), search_icon
        // (3), tv_city (7, an AppCompatTextView).
        super(bindingComponent, root, (HPImageView) bindings[5], (RecyclerView) bindings[6], (CardView) bindings[2], (HPImageView) bindings[3], (AppCompatTextView) bindings[7]);
        // Views without a field in the base binding are still type-checked.
        HPImageView backHiv = (HPImageView) bindings[1];
        // Slot 4 must be an AppCompatEditText or this cast throws.
        AppCompatEditText editTextSearch = (AppCompatEditText) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, storing nothing.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no rebind is triggered from here.
        return false;
    }
}
