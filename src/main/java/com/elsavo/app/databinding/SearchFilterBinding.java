/*
 * Binds a search filter sheet layout to ExpandedCardBinding's fields. mapBindings locates the root
 * and fifteen views with ids, and fourteen of those views are cast and passed to the superclass:
 * the header, the search bar and its text field, the options list, the no-result views and the two
 * bottom actions. The binding holds no variables, so its dirty flag only carries an invalidate-all
 * bit. The constructor and invalidateAll set that bit, and executeBindings clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

public final class SearchFilterBinding extends ExpandedCardBinding  {

    /**
     * Ids map to slots 1 to 15 in the order listed. For example, R.id.search_et is slot 6, later
     * cast to EditText, and R.id.apply_cta is slot 15, cast to MaterialButton.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_top_space, 1);
        sViewsWithIds.put(R.id.header_cl, 2);
        sViewsWithIds.put(R.id.title_hitv, 3);
        sViewsWithIds.put(R.id.cross_hpiv, 4);
        sViewsWithIds.put(R.id.search_bar_mcv, 5);
        sViewsWithIds.put(R.id.search_et, 6);
        sViewsWithIds.put(R.id.clear_text_hpiv, 7);
        sViewsWithIds.put(R.id.options_rv, 8);
        sViewsWithIds.put(R.id.no_result_found_llc, 9);
        sViewsWithIds.put(R.id.no_result_found_image_hpiv, 10);
        sViewsWithIds.put(R.id.no_result_found_header_hitv, 11);
        sViewsWithIds.put(R.id.no_result_found_sub_header_hitv, 12);
        sViewsWithIds.put(R.id.bottom_section_llc, 13);
        sViewsWithIds.put(R.id.clear_all_cta, 14);
        sViewsWithIds.put(R.id.apply_cta, 15);
    }

    public SearchFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover the root and the fifteen ids; no layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private SearchFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order: the first is the apply button from
        // slot 15 and the last is the title from slot 3. A wrong index here would pass a view of
        // the wrong type and fail the cast.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[14]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Sets the single invalidate-all bit in place of the all-ones start value and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Returns true from construction until executeBindings clears the bit.
                return true;
            }
        }
        return false;
    }

    @Override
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
            // Nothing else happens here: the bit is cleared and no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
