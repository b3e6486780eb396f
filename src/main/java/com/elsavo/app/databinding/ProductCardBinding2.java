/*
 * Concrete binding for a product card whose views are found by id and passed to the
 * ProductItemBaseBinding2 constructor. The public constructor walks the view tree once with
 * mapBindings into a 20-slot array, and the private one casts each slot to its view type, tags the
 * root and schedules a rebind. executeBindings sets no view values, so the flag methods only
 * record whether a pass is pending.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class ProductCardBinding2 extends ProductItemBaseBinding2 {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the tagged root, so the ids
     * use slots 1 to 19.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctl_aerobar, 1);
        sViewsWithIds.put(R.id.first_row_cl, 2);
        sViewsWithIds.put(R.id.media_hmv, 3);
        sViewsWithIds.put(R.id.title_htv, 4);
        sViewsWithIds.put(R.id.tag_parent_cl, 5);
        sViewsWithIds.put(R.id.tag_cl, 6);
        sViewsWithIds.put(R.id.tag_hitv, 7);
        sViewsWithIds.put(R.id.top_right_cta_cl, 8);
        sViewsWithIds.put(R.id.top_right_cta_htv, 9);
        sViewsWithIds.put(R.id.second_row_cl, 10);
        sViewsWithIds.put(R.id.sub_title_hiv, 11);
        sViewsWithIds.put(R.id.sub_title_htv, 12);
        sViewsWithIds.put(R.id.left_cta_cl, 13);
        sViewsWithIds.put(R.id.left_cta_htv, 14);
        sViewsWithIds.put(R.id.ctl_nudger_aerobar, 15);
        sViewsWithIds.put(R.id.nudger_media_hmv, 16);
        sViewsWithIds.put(R.id.nudger_description_htv, 17);
        sViewsWithIds.put(R.id.nudger_pay_cta, 18);
        sViewsWithIds.put(R.id.cross_title_hiv, 19);
    }

    /**
     * Dirty bits guarded by this binding's monitor; starts with every bit set and is reset to 1 by
     * invalidateAll before the first pass.
     */
    public long mDirtyFlags = -1L;

    public ProductCardBinding2(DataBindingComponent bindingComponent, View root) {
        // 20 is one slot for the root plus 19 ids, and null means no included layouts. For
        // example, media_hmv maps to 3, so its HPMediaView lands in bindings[3] and becomes the
        // sixth super argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ProductCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (HPImageView) bindings[19]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[15]
                , (ConstraintLayout) bindings[13]
                , (HPIconTextView) bindings[14]
                , (HPMediaView) bindings[3]
                , (HPTextView) bindings[17]
                , (HPMediaView) bindings[16]
                , (HPIconTextView) bindings[18]
                , (HPImageView) bindings[11]
                , (HPTextView) bindings[12]
                , (HPIconTextView) bindings[7]
                , (HPTextView) bindings[4]
                , (ConstraintLayout) bindings[8]
                , (HPIconTextView) bindings[9]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so the data binding library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 1, means a pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to apply, clearing the flags is the whole pass, and afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
