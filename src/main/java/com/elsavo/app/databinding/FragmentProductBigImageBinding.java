/*
 * Maps a five-slot layout onto ViewPagerBinding: the root ConstraintLayout in slot 0 and four
 * id-mapped views in slots 1–4. The constructor passes the close image, the RecyclerView and the
 * ViewPager2 to the superclass, then tags the root and invalidates. Rebinding only flips a dirty
 * flag, since no variables exist.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class FragmentProductBigImageBinding extends ViewPagerBinding {
    /**
     * close_hiv, product_images_vp, images_cl and images_rv take slots 1 to 4, in that order.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    /**
     * Returns true for every id without storing the value.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.close_hiv, 1);
        sparseIntArray.put(R.id.product_images_vp, 2);
        sparseIntArray.put(R.id.images_cl, 3);
        sparseIntArray.put(R.id.images_rv, 4);
    }

    public FragmentProductBigImageBinding(DataBindingComponent bindingComponent, View view) {
        // Length 5: one root slot and four id slots.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private FragmentProductBigImageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order is slot 1, then 4, then 2. A mismatched widget type in any of these slots
        // fails the cast.
        super(bindingComponent, view, (HPImageView) bindings[1], (RecyclerView) bindings[4], (ViewPager2) bindings[2]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the binding to its root view.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets 1 under the lock, then requests a rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * There are no observed fields, so changes never dirty this binding.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Clears the pending state; there is nothing else to apply.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
