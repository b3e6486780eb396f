/*
 * Binds the rating and review layout through seven slots: the root ConstraintLayout at 0 and six
 * id-mapped views at 1 to 6. The private constructor passes four of those views to the base class,
 * tags the root and marks the binding dirty. Pending state is one bit: invalidateAll sets it and
 * executeBindings clears it, and no variable or observed field changes it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPSubmitReviewView;

public final class FragmentRatingReviewBinding extends FragmentRatingReviewBaseBinding {

    public static final SparseIntArray viewIds;

    /**
     * The initial -1 marks the binding dirty from the moment it is created.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Each entry pins an id to the array index that the private constructor reads.
        sparseIntArray.put(R.id.back_hiv, 1);
        sparseIntArray.put(R.id.header_text_hptv, 2);
        sparseIntArray.put(R.id.cross_hiv, 3);
        sparseIntArray.put(R.id.header_shadow, 4);
        sparseIntArray.put(R.id.rating_rv, 5);
        sparseIntArray.put(R.id.submit_review, 6);
    }

    public FragmentRatingReviewBinding(DataBindingComponent dataBindingComponent, View view) {
        // The count of 7 covers slots 0 to 6, and there are no included layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewIds));
    }

    private FragmentRatingReviewBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Only four of the six mapped views reach the base class: header_text_hptv at 2 and
        // header_shadow at 4 are mapped but not passed.
        super(dataBindingComponent, view, (HPImageView) objArr[1], (HPImageView) objArr[3], (RecyclerView) objArr[5], (HPSubmitReviewView) objArr[6]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Links the root view to this binding through its tag.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // There are no bound expressions, so a pass only resets the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // One bit suffices because nothing else is tracked separately.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so every notice is reported as unhandled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id without storing obj.
        return true;
    }
}
