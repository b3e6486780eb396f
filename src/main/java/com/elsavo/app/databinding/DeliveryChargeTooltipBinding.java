/*
 * Binds a tooltip whose root LinearLayout holds three copies of one row layout, each with its own
 * LinearLayoutCompatBinding. The constructor takes the rows from slots 1 to 3 and registers each
 * one as a contained binding. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner then repeat each action on the rows in the fixed order first, second, third.
 * Its own dirty flag only carries the full-rebind request, because no fields are observed.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class DeliveryChargeTooltipBinding extends BaseSingleFrameBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        String[] mincludes = new String[3];
        mincludes[0] = "view_hp_delivery_charge_tooltip_row";
            mincludes[1] = "view_hp_delivery_charge_tooltip_row";
            mincludes[2] = "view_hp_delivery_charge_tooltip_row";
        // All three includes sit under the root at slot 0 and take slots 1, 2 and 3 with the same
        // layout, so firstRow, secondRow and thirdRow differ only by slot.
        includes.setIncludes(0, mincludes,
            new int[]{1, 2, 3}, new int[]{R.layout.view_hp_delivery_charge_tooltip_row, R.layout.view_hp_delivery_charge_tooltip_row, R.layout.view_hp_delivery_charge_tooltip_row});
    }

    // views
        public final com.elsavo.app.hpuikit.databinding.LinearLayoutCompatBinding firstRow;
        public final com.elsavo.app.hpuikit.databinding.LinearLayoutCompatBinding secondRow;
        public final com.elsavo.app.hpuikit.databinding.LinearLayoutCompatBinding thirdRow;

    public DeliveryChargeTooltipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots hold the root at 0 and the three rows. null is passed for the id map because
        // no other view is looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, null));
    }

    private DeliveryChargeTooltipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] indexedViews) {
        super(bindingComponent, root,
            (android.widget.LinearLayout) indexedViews[0]
        );
        this.firstRow = (com.elsavo.app.hpuikit.databinding.LinearLayoutCompatBinding) indexedViews[1];
        setContainedBinding(firstRow);
        this.secondRow = (com.elsavo.app.hpuikit.databinding.LinearLayoutCompatBinding) indexedViews[2];
        setContainedBinding(secondRow);
        this.thirdRow = (com.elsavo.app.hpuikit.databinding.LinearLayoutCompatBinding) indexedViews[3];
        setContainedBinding(thirdRow);
        ((android.widget.LinearLayout) this.rootView).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here, since onFieldChange never sets any flag.
                mDirtyFlags = 0x1L;
        }
        firstRow.invalidateAll();
        secondRow.invalidateAll();
        thirdRow.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks stop at the first row that reports pending work, so later rows are not queried
        // after one returns true.
        if (firstRow.hasPendingBindings()) {
            return true;
        }
        if (secondRow.hasPendingBindings()) {
            return true;
        }
        if (thirdRow.hasPendingBindings()) {
            return true;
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
            // After the flag is cleared, each row is executed on every pass, whatever the bits
            // held.
            mDirtyFlags = 0;
        }
        executeBindingsOn(firstRow);
        executeBindingsOn(secondRow);
        executeBindingsOn(thirdRow);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstRow.setLifecycleOwner(lifecycleOwner);
        this.secondRow.setLifecycleOwner(lifecycleOwner);
        this.thirdRow.setLifecycleOwner(lifecycleOwner);
    }
}
