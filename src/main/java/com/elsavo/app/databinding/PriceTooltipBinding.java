/*
 * Binds a price row layout with a tooltip section to ItemDividerGroupBinding. Seventeen ids map to
 * array slots 1 to 17, and fifteen of those views are passed to the parent constructor. It
 * declares no variables, so the dirty-flag methods only record whether a rebind was requested, and
 * executeBindings clears the flag without setting any view.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class PriceTooltipBinding extends ItemDividerGroupBinding {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.subtitle_separator, 1);
        viewIndexes.put(R.id.title_hitv, 2);
        viewIndexes.put(R.id.title_dashed, 3);
        viewIndexes.put(R.id.sub_title_hitv, 4);
        viewIndexes.put(R.id.subtitle_dashed, 5);
        viewIndexes.put(R.id.strike_hitv, 6);
        viewIndexes.put(R.id.value_hitv, 7);
        viewIndexes.put(R.id.tooltip_cap_hpiv, 8);
        viewIndexes.put(R.id.space_view, 9);
        viewIndexes.put(R.id.tooltip_cl, 10);
        viewIndexes.put(R.id.tooltip_text_hitv, 11);
        viewIndexes.put(R.id.tooltip_left_heading_hitv, 12);
        viewIndexes.put(R.id.tooltip_right_heading_hitv, 13);
        viewIndexes.put(R.id.tooltip_heading_bottom_barrier, 14);
        viewIndexes.put(R.id.separator, 15);
        viewIndexes.put(R.id.tooltip_data_llc, 16);
        viewIndexes.put(R.id.tooltip_data_list_group, 17);
    }

    // fields
    public long dirtyFlags;

    // constructors
    public PriceTooltipBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 18 slots: slot 0 is the ConstraintLayout root cast below, and slots 1 to
        // 17 come from viewIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIndexes));
    }

    private PriceTooltipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's parameter order, not slot order. space_view at slot 9 is
        // passed first and value_hitv at slot 7 last, so any edit to the table means checking each
        // slot and cast here.
        super(bindingComponent, root, (View) bindings[9], (HPIconTextView) bindings[6], (HPIconTextView) bindings[4], (View) bindings[5], (View) bindings[1], (View) bindings[3], (HPIconTextView) bindings[2], (HPImageView) bindings[8], (ConstraintLayout) bindings[10], (Group) bindings[17], (LinearLayoutCompat) bindings[16], (HPIconTextView) bindings[12], (HPIconTextView) bindings[13], (HPIconTextView) bindings[11], (HPIconTextView) bindings[7]);

        dirtyFlags = -1;

        // The separator and the heading barrier are mapped but not kept as fields
        View separator = (View) bindings[15];
        Barrier headingBottomBarrier = (Barrier) bindings[14];

        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    // methods
    @Override
    public final void invalidateAll() {
        synchronized ((Object) this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized ((Object) this) {
            // Any nonzero value counts, including the initial -1, though invalidateAll replaces
            // that with 1 before the constructor returns.
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change is reported as not needing a rebind.
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }


    @Override
    public final void executeBindings() {
        synchronized ((Object) this) {
            dirtyFlags = 0;
        }
    }
}
