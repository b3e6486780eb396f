/*
 * Binds a product price row to StepperItemBinding's fields. It locates nineteen slots in the
 * inflated tree, one of which holds the binding of an included shimmer layout, and passes them all
 * to the superclass. The included binding is registered as a child, so invalidation, pending
 * checks, the lifecycle owner and executeBindings all fan out from this binding to it. Dirty bits
 * follow the flag mapping at the end of the class; executeBindings clears them and then runs the
 * child's pending bindings.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.services.partner.R;

public final class ProductPriceBinding extends StepperItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(19) sizes the include table to match the binding array. setIncludes
        // records that the view in slot 0, the root, contains one include tagged adapter_shimmer,
        // whose binding goes into slot 1 and is inflated from R.layout.adapter_shimmer.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"adapter_shimmer"}, new int[]{1}, new int[]{R.layout.adapter_shimmer});
        sViewsWithIds = new SparseIntArray();
        // Id-mapped slots begin at 2 because slot 1 holds the included binding rather than a view.
        sViewsWithIds.put(R.id.product_hiv, 2);
        sViewsWithIds.put(R.id.product_hitv, 3);
        sViewsWithIds.put(R.id.weight_hitv, 4);
        sViewsWithIds.put(R.id.property_hitv, 5);
        sViewsWithIds.put(R.id.space_price, 6);
        sViewsWithIds.put(R.id.slashed_price_hitv, 7);
        sViewsWithIds.put(R.id.price_hitv, 8);
        sViewsWithIds.put(R.id.tax_hitv, 9);
        sViewsWithIds.put(R.id.tax_nextline_hitv, 10);
        sViewsWithIds.put(R.id.saving_hitv, 11);
        sViewsWithIds.put(R.id.no_offer_hitv, 12);
        sViewsWithIds.put(R.id.customise_hitv, 13);
        sViewsWithIds.put(R.id.bottom_barrier, 14);
        sViewsWithIds.put(R.id.view_line, 15);
        sViewsWithIds.put(R.id.stepper, 16);
        sViewsWithIds.put(R.id.total_price_hitv, 17);
        sViewsWithIds.put(R.id.moq_hitv, 18);
    }

    public ProductPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ProductPriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to PlaceholderBinding2 rather than to a view, because mapBindings stores
        // an included layout as its binding. Slot 15 is passed as a plain View.
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[13]
            , (com.elsavo.app.databinding.PlaceholderBinding2) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[18]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
            , (com.elsavo.app.hpuikit.molecule.HPStepperView) bindings[16]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[17]
            , (android.view.View) bindings[15]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            );
        // Makes this binding the placeholder's parent before invalidateAll runs below, so the
        // child's rebind requests are routed through this binding.
        setContainedBinding(this.placeholder);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; bit 0x1 is left free for changes reported by the
                // placeholder.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so the next pass rebinds both bindings.
        placeholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are clear.
        if (placeholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes with the same owner as this binding.
        placeholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the placeholder; any other localFieldId is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePlaceholder((com.elsavo.app.databinding.PlaceholderBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaceholder(com.elsavo.app.databinding.PlaceholderBinding2 Placeholder, int fieldId) {
        // Only fieldId 0 sets bit 0x1. For example, a change with fieldId 3 returns false and
        // leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child runs. The lock covers only the flag word, so
            // executeBindingsOn(placeholder) runs outside it.
            mDirtyFlags = 0;
        }
        executeBindingsOn(placeholder);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): placeholder
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
